/*
 * Abstract binding base for a settings form row with a switch, a text input with its layout, and
 * title and subtitle texts. It holds eight protected variable fields: five strings, two Booleans
 * and a SettingItem. It declares no setters, so assigning those fields is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import settings.SettingItem;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {

    protected String mTitleText;
    protected String mHintText;
    protected String mValueText;
    protected String mErrorText;
    protected String mActionText;
    /**
     * Both Boolean fields are boxed and start null, so unboxing them directly would throw until
     * they are set.
     */
    protected Boolean mSwitchChecked;
    protected Boolean mIsRequired;
    protected SettingItem mViewModel;
    public final SwitchMaterial switchView;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchMaterial switchView
        , TextInputEditText inputEdit
        , TextInputLayout inputLayout
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
