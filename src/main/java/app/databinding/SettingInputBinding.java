/*
 * Abstract data-binding base for a settings text input made of an icon, a TextInputLayout and its
 * edit field. Six abstract setters cover the hint, text, error, required flag, input type and the
 * SettingItem model. A subclass decides how each value reaches the views, and the protected fields
 * give it a place to keep them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import settings.SettingItem;
import org.linphone.views.SettingTextInputEditText;

public abstract class SettingInputBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final SettingTextInputEditText inputField;

    protected String hintText;

    protected String valueText;

    protected String errorText;

    /**
     * Boxed types let these hold null, which the nullable setters can pass in.
     */
    protected Boolean requiredFlag;

    protected Integer inputTypeValue;

    protected SettingItem viewModel;

    /**
     * The edit field comes before its layout in the parameters, the reverse of the field order, so
     * a subclass must keep this sequence.
     */
    protected SettingInputBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView iconView, SettingTextInputEditText inputField,
                                  TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public abstract void setHint(@Nullable String value);

    public abstract void setRequired(@Nullable Boolean flag);

    public abstract void setInputType(@Nullable Integer type);

    public abstract void setViewModel(@Nullable SettingItem model);

    public abstract void setText(@Nullable String value);

    public abstract void setError(@Nullable String value);
}
