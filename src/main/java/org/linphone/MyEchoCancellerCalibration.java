/*
 * Runs the core's echo canceller calibration on a screen that Back cannot leave, then stores the
 * outcome. onCreate registers a core listener, stops any running echo tester and starts the
 * calibration. When the result arrives, the listener removes itself, routes audio to the receiver
 * and sets the echo cancellation preference from the status. It then writes a calibration file
 * using the UUID from MyFunctions and finishes with RESULT_OK. If starting throws a CoreException,
 * the listener is removed and the activity finishes without calling setResult.
 */
package org.linphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import org.linphone.activities.LinphoneLauncherActivity;
import org.linphone.core.Core;
import org.linphone.core.CoreException;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.EcCalibratorStatus;
import org.linphone.mediastream.Log;

public class MyEchoCancellerCalibration extends Activity {

    private CoreListenerStub mListener;
    private boolean mSendEcCalibrationResult = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_echo_calibration);

        final Activity activity = this;

        mListener =
                new  CoreListenerStub() {

                    @Override
                    public void onEcCalibrationResult(Core lc, final EcCalibratorStatus status, final int delay_ms) {

                        // Unregisters at once, so this listener handles only one calibration
                        // result.
                        lc.removeListener(mListener);

                        LinphoneManager.getInstance().routeAudioToReceiver();
                        Log.e("ecCalibrationStatus called");
                        Log.e("Echo cancellation:",delay_ms);
                        // DoneNoEcho turns echo cancellation off, and Done or Failed turn it on;
                        // any other status leaves the preference as it was.
                        if (status == EcCalibratorStatus.DoneNoEcho) {
                            LinphonePreferences.instance().setEchoCancellation(false);
                        } else {
                            if (status == EcCalibratorStatus.Done) {
                                LinphonePreferences.instance().setEchoCancellation(true);
                            } else {

                                if (status == EcCalibratorStatus.Failed) {
                                    LinphonePreferences.instance().setEchoCancellation(true);
                                }
                            }
                        }

                        MyFunctions.writeEchoCalibrationFile(activity,MyFunctions.getInstance().getUuid());

                        // RESULT_OK is returned for every status, Failed included.
                        setResult(RESULT_OK);
                        finish();
                    }

                };

        // A running echo tester is stopped before the calibration is started.
        try {
            if (LinphoneManager.getInstance().getEchoTesterStatus()) {
                if (LinphoneManager.getInstance().stopEchoTester() > 0) Log.e("MyEchoTester","IS stopped");
            }

            LinphoneManager.getLc().addListener(mListener);
            LinphoneManager.getInstance().startEcCalibration();
        } catch (CoreException e) {
            Log.e(e);
            LinphoneManager.getLc().removeListener(mListener);
            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is blocked while the calibration runs
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        // Keys other than Back get the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    public void enableEcCalibrationResultSending(boolean enable) {
        mSendEcCalibrationResult = enable;
    }


    @Override
    public void onResume() {
        super.onResume();
        android.util.Log.e("MyEchoCanceller:","onResume ok");
        // Same guard as other screens: without a running Linphone manager, this screen closes and
        // the launcher activity is started with the current intent.
        if (!LinphoneManager.isInstanciated()) {
            MyEchoCancellerCalibration.this.finish();
            startActivity(getIntent().setClass(MyEchoCancellerCalibration.this, LinphoneLauncherActivity.class));
            return;
        }
    }
}
