/*
 * A TextureView whose outline is a rounded rectangle the size of the view, with its drawing
 * clipped to that outline.
 */
package org.linphone.activities.voip.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A video surface of the call screens, clipped to rounded corners. */
public class RoundCornersTextureView extends TextureView {
    public RoundCornersTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels: on a density 2.0 screen the radius is 16 px.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow, not the video.
        setClipToOutline(true);
    }
}
