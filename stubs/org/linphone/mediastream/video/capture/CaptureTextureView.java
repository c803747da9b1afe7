package org.linphone.mediastream.video.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** Stand-in for the VoIP SDK's camera preview view: a plain TextureView (no camera is driven). */
public class CaptureTextureView extends TextureView {
    public CaptureTextureView(Context context) {
        super(context);
    }

    public CaptureTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
