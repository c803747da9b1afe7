/*
 * A Parcelable callback target: writing it to a Parcel sends a Binder, and results sent back
 * through that Binder reach deliverResult. The first writeToParcel creates a StubReceiver tied to
 * this instance. A copy rebuilt by CREATOR holds only the binder read from the Parcel.
 * StubReceiver posts delivery to the handler when one is set and calls deliverResult directly
 * otherwise.
 */
package os.resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    final boolean localOnly = false;
    final Handler handler;
    IResultReceiver remote;

    /**
     * The strong binder becomes the local Stub when it lives in the same process or a Proxy
     * otherwise, and no handler is kept.
     */
    ResultReceiver(Parcel in) {
        this.handler = null;
        this.remote = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Empty here, so results are dropped unless a subclass overrides it.
     */
    protected void deliverResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        synchronized(this) {
            // Created once under the lock, so every later parceling of this instance writes the
            // same binder and all results come back to this object.
            if (this.remote == null) {
                this.remote = new StubReceiver();
            }

            dest.writeStrongBinder(this.remote.asBinder());
        }
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    class StubReceiver extends IResultReceiver.Stub {
        StubReceiver() {
        }

        public void onReceiveResult(int resultCode, Bundle resultData) {
            // With a handler, delivery runs on that handler's thread; without one it runs in the
            // thread that called onReceiveResult, which for a remote call is a Binder thread.
            if (ResultReceiver.this.handler != null) {
                ResultReceiver.this.handler.post(ResultReceiver.this.new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.deliverResult(resultCode, resultData);
            }

        }
    }

    class ResultRunnable implements Runnable {
        final Bundle resultData;
        final int resultCode;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.deliverResult(this.resultCode, this.resultData);
        }
    }
}
