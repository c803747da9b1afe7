package org.linphone.core;

/** Stand-in for the VoIP SDK's choice of whether calls start with video. */
public class VideoActivationPolicy {
    private boolean automaticallyInitiate;

    VideoActivationPolicy() {
    }

    public boolean getAutomaticallyInitiate() {
        return automaticallyInitiate;
    }

    public void setAutomaticallyInitiate(boolean automaticallyInitiate) {
        this.automaticallyInitiate = automaticallyInitiate;
    }
}
