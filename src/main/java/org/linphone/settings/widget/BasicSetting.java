/*
 * Inflates a title and subtitle row into this LinearLayout and fills it from the SettingWidget XML
 * attributes. A click anywhere on the view goes through onTap. Subclasses override onTap to change
 * what a tap does; the base version forwards to the listener given to setListener.
 */
package org.linphone.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltario.R;

/** A settings row: title and subtitle (attributes title and subtitle); a tap goes to the listener. */
public class BasicSetting extends LinearLayout {
    /**
     * Protected so subclasses can notify it themselves; while it is null, taps do nothing.
     */
    protected SettingListener listener;
    private final TextView subtitle;

    public BasicSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.settings_widget_row, this, true);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.SettingWidget);
        ((TextView) findViewById(R.id.setting_title)).setText(values.getString(R.styleable.SettingWidget_title));
        subtitle = findViewById(R.id.setting_subtitle);
        setSubtitle(values.getString(R.styleable.SettingWidget_subtitle));
        // The typed array must be recycled once its values are read.
        values.recycle();
        setOnClickListener(v -> onTap());
    }

    protected void onTap() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
        // Hidden for null or empty text, so an absent subtitle takes no space under the title.
        subtitle.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
