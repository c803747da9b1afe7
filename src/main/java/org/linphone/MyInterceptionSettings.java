/*
 * A settings fragment whose three checkboxes act as one choice for the shared "interception"
 * preference: 0 off, 1 for the "int" box, 2 for the "all" box. The outgoing-call receiver reads
 * this preference. On API 23 and later it requests CALL_PHONE and PROCESS_OUTGOING_CALLS and
 * leaves the screen if any is denied. On back or cancel, for some phone brands with interception
 * on, it offers the vendor autostart settings before popping the back stack.
 */
package org.linphone;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.judemanutd.autostarter.AutoStartPermissionHelper;

import org.linphone.activities.LinphoneActivity;
import org.linphone.fragments.FragmentsAvailable;
import org.linphone.mediastream.Log;

public class MyInterceptionSettings extends Fragment implements View.OnClickListener {
    View view;
    ArrayAdapter<String> adapter_account;
    String[] names_login = {"", ""};
    static Fragment current_fragment;
    String currency_display =null;

    Boolean currency_spinner_ready = false;

    public MyInterceptionSettings() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("onCreate MySettings");
        super.onCreate(savedInstanceState);
        // LinphoneActivity is used only if it already exists; it highlights this menu entry and
        // hides the status and tab bars.
        if (LinphoneActivity.isInstanciated()) {
            LinphoneActivity.instance().selectMenu(FragmentsAvailable.MYINTERCEPTIONSETTINGS);
            LinphoneActivity.instance().hideStatusBar();
            LinphoneActivity.instance().hideTabBar(true);

        }
        view = inflater.inflate(R.layout.myinterceptionsettings, container, false);

        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.back)).setOnClickListener(this);

        // Runtime permissions apply from API 23.
        if (Build.VERSION.SDK_INT >=23) {
            String[] PERMISSIONS = {
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.PROCESS_OUTGOING_CALLS
            };

            if (!MyFunctions.hasPermissions(getActivity(), PERMISSIONS)) {
                // Request code 999 is matched in onRequestPermissionsResult.
                requestPermissions(PERMISSIONS, 999);
            }
        }

        final CheckBox interception_int = (CheckBox) view.findViewById(R.id.call_interception_int);
        final CheckBox interception_all = (CheckBox) view.findViewById(R.id.call_interception_all);
        final CheckBox interception_no = (CheckBox) view.findViewById(R.id.call_interception_no);

        // An unset preference reads as 0, so the "no" box is checked.
        Integer interception =  getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("interception",0);


        // All boxes are cleared first; a stored value outside 0 to 2 leaves none checked.
        interception_int.setChecked(false);
        interception_all.setChecked(false);
        interception_no.setChecked(false);
        if (interception==1)
        {
            interception_int.setChecked(true);
        }
        else if (interception==2)
        {
            interception_all.setChecked(true);
        }
        else if (interception==0)
        {
            interception_no.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls, so restoring the state writes
        // nothing to preferences.
        interception_int.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking a box writes. Unchecking the checked box directly leaves none
                // checked and keeps the old stored value.
                if(isChecked)
                {
                    getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("interception",1).apply();
                    // Unchecking the other boxes fires their listeners with false, which do
                    // nothing, so there is no loop.
                    interception_all.setChecked(false);
                    interception_no.setChecked(false);

                }
            }
        });

        interception_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("interception",2).apply();
                    interception_int.setChecked(false);
                    interception_no.setChecked(false);

                }
            }
        });

        interception_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    // Value 0 makes the receiver ignore outgoing calls.
                    getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("interception",0).apply();
                    interception_int.setChecked(false);
                    interception_all.setChecked(false);

                }
            }
        });




        return view;
    }

    @Override
    public void onClick(View view) {
        Log.e("onClick MySupport");
        int id = view.getId();

        Uri.Builder builder = new Uri.Builder();

        if (id == R.id.back || id == R.id.cancel) {

            String brand = Build.BRAND.toLowerCase();
            Integer interception =  getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("interception",0);
            // The prompt appears only for these brands (compared lower-case) and only while
            // interception is 1 or 2; otherwise the fragment just pops.
            if ((brand.equals("xiaomi") || brand.equals("letv") || brand.equals("honor") || brand.equals("oppo") || brand.equals("vivo") )  &&
                    (interception==1 || interception==2))
            {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage(getString(R.string.call_interception_brandalert));

                builder1.setInverseBackgroundForced(true);
                builder1.setCancelable(true);

                builder1.setNegativeButton(
                        getString(R.string.my_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Both buttons leave the screen; only the positive one opens the
                                // autostart settings first.
                                getFragmentManager().popBackStack();

                            }
                        });

                builder1.setPositiveButton(
                        getString(R.string.my_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                AutoStartPermissionHelper.getInstance().getAutoStartPermission(getActivity());
                                getFragmentManager().popBackStack();
                            }
                        });

                AlertDialog custom = builder1.create();
                // The message and title views exist only after show(). Exceptions from styling are
                // swallowed so they cannot block the dialog.
                try {
                    custom.show();
                    TextView messageText = (TextView)custom.findViewById(android.R.id.message);
                    if (messageText != null) messageText.setGravity(Gravity.CENTER);

                    // The platform "alertTitle" id is looked up at runtime. If the id or the view
                    // is not found, tv is null and the centering is skipped.
                    int textViewId = getActivity().getResources().getIdentifier("alertTitle", "id", "android");
                    TextView tv = (TextView) custom.findViewById(textViewId);
                    if (tv != null) tv.setGravity(Gravity.CENTER);
                } catch (Exception e) {
                }
            }
            else {
                getFragmentManager().popBackStack();

            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MyInterceptionSettings"," onDestroyView");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 999) {
            int a = (grantResults.length != 0) ? grantResults[0] : 1;

            boolean all_granted = true;
            // An empty grantResults, as when the request is interrupted, leaves all_granted true
            // and the fragment stays open.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        all_granted = false;
                        break;
                    }
                }
            }
            if (!all_granted) {
                // Any denied permission closes the screen.
                getFragmentManager().popBackStack();
            }
        }
    }
}
