package org.linphone.activities.voip.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.gridlayout.widget.GridLayout;

/** The grid of participants' video boxes on the conference screen. */
public class GridBoxLayout extends GridLayout {
    public GridBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
