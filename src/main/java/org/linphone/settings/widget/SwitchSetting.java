package org.linphone.settings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/** A settings row with a switch; turning it (by hand or by a tap on the row) goes to the listener. */
public class SwitchSetting extends BasicSetting {
    private final Switch toggle;

    public SwitchSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggle = new Switch(context);
        addView(toggle);
        toggle.setOnCheckedChangeListener(this::onSwitched);
    }

    private void onSwitched(CompoundButton button, boolean checked) {
        if (listener != null) {
            listener.onValueChanged(checked);
        }
    }

    @Override
    protected void onTap() {
        toggle.toggle();
    }

    public void setChecked(boolean checked) {
        toggle.setChecked(checked);
    }
}
