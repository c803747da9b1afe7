package org.linphone.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The text field of a settings text row (layout settings_widget_text). */
public class SettingTextInputEditText extends TextInputEditText {
    public SettingTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
