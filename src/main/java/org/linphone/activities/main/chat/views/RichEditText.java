/*
 * Adds no behaviour to AppCompatEditText; its one constructor is the one layout inflation calls.
 */
package org.linphone.activities.main.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat message field. */
public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
