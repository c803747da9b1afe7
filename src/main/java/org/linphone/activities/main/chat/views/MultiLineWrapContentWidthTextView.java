/*
 * Adds no behaviour to AppCompatTextView and has only the constructor that layout inflation calls.
 */
package org.linphone.activities.main.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A chat bubble's text. */
public class MultiLineWrapContentWidthTextView extends AppCompatTextView {
    public MultiLineWrapContentWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
