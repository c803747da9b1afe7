package org.linphone.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButtonToggleGroup;

/** The group of credit buttons on the purchase preview screen (layout iap_preview_new_fragment). */
public class CustomMaterialGroup extends MaterialButtonToggleGroup {
    public CustomMaterialGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
