/*
 * Abstract binding for a settings row with a switch, a title and a subtitle, plus flag, item and
 * text slots that subclasses set through abstract setters. Two concrete adapters, setTitle and
 * setListener, forward to those setters, so callers using the other names reach the same slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import settings.SettingItem;

public abstract class SwitchItemBinding extends ViewDataBinding {

    public final SwitchMaterial switchView;

    public final TextView titleView;

    public final TextView subtitleView;

    protected Boolean enabledFlag;

    protected SettingItem statusItem;
    protected String textValue;
    protected String secondaryText;
    protected Boolean visibleFlag;

    public abstract void setVisibleFlag(Boolean isVisible);

    public Boolean getEnabledFlag() {
        // May return null, since the flag is boxed and starts unset.
        return enabledFlag;
    }

    public abstract void setEnabledFlag(Boolean isEnabled);

    public abstract void setStatus(SettingItem viewModel);

    /** The row's title, as the advanced settings screen passes it. */
    public void setTitle(String title) {
        // The title goes to the secondary text slot, not to textValue.
        setSecondaryText(title);
    }

    /** The row's item, as the advanced settings screen passes it. */
    public void setListener(SettingItem listener) {
        // Forwards the argument unchanged; it is a SettingItem, not a listener object.
        setStatus(listener);
    }

    public abstract void setTextValue(String string);

    public abstract void setSecondaryText(String string);

    protected SwitchItemBinding(Object bindingComponent, View root, int localFieldCount

            , SwitchMaterial switchView
            , TextView titleView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
