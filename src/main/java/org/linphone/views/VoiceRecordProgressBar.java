package org.linphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The progress of a voice recording in its chat bubble: a horizontal bar. */
public class VoiceRecordProgressBar extends ProgressBar {
    public VoiceRecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
