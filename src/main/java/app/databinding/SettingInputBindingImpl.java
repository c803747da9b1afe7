/*
 * Binds one settings text row. Each of five setters records its value, ORs in a dirty bit and
 * requests a rebind; executeBindings later writes only the views whose bits are set into the edit
 * field and its TextInputLayout. The bits are swapped out under the object's lock, so setters that
 * arrive before a rebind merge into one batch. A full rebind (0x20) writes every view and installs
 * the editor action listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.linphone.views.SettingTextInputEditText;

import settings.SettingItem;

/**
 * Binding of the text row (layout settings_widget_text, included by the settings screens). The
 * including screens pass the row's title through setError and its value through setHint: the title
 * becomes the field's label and the value its text. An edited value goes to the row's item when the
 * keyboard action is pressed.
 */
public class SettingInputBindingImpl extends SettingInputBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 hintText, 0x2 valueText, 0x4 errorText, 0x8 requiredFlag, 0x10
     * inputTypeValue, 0x20 full rebind (the view model is read when the action is pressed).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's four tagged views into an array: index 0 is the root
     * layout, 1 the icon, 2 the input layout and 3 the edit field. The private constructor casts
     * them in that order.
     */
    public SettingInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SettingInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (SettingTextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings writes
        // every view and installs the action listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter later passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (131 == variableId) {
            setHint((String) variable);
        } else if (138 == variableId) {
            setText((String) variable);
        } else if (56 == variableId) {
            setError((String) variable);
        } else if (59 == variableId) {
            setRequired((Boolean) variable);
        } else if (123 == variableId) {
            setInputType((Integer) variable);
        } else if (148 == variableId) {
            setViewModel((SettingItem) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shared by the five view setters. The bit is ORed in under the lock, so a second setter
     * before the rebind only adds its bit: setHint then setError leaves 0x5.
     */
    private void dirty(long flag, int propertyId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(propertyId);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String value) {
        this.hintText = value;
        dirty(0x1L, 131);
    }

    @Override
    public void setText(@Nullable String value) {
        this.valueText = value;
        dirty(0x2L, 138);
    }

    @Override
    public void setError(@Nullable String value) {
        this.errorText = value;
        dirty(0x4L, 56);
    }

    @Override
    public void setRequired(@Nullable Boolean flag) {
        this.requiredFlag = flag;
        dirty(0x8L, 59);
    }

    @Override
    public void setInputType(@Nullable Integer type) {
        this.inputTypeValue = type;
        dirty(0x10L, 123);
    }

    /**
     * Sets no dirty bit, so a new item triggers no rebind. The listener installed on a full rebind
     * reads the field at action time and picks up the new item on the next keyboard action.
     */
    @Override
    public void setViewModel(@Nullable SettingItem model) {
        this.viewModel = model;
        notifyPropertyChanged(148);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is the variable's bit plus 0x20, so a view is written when its variable
        // changed or on a full rebind. With flags 0x4, only the layout hint is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, hintText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.inputLayout.setHelperText(valueText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.inputLayout.setHint(errorText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // An unset flag leaves the field editable.
            this.inputField.setEnabled(!Boolean.FALSE.equals(requiredFlag));
        }
        // A null type is skipped, which keeps the field's current input type instead of unboxing
        // null.
        if ((dirtyFlags & 0x30L) != 0 && inputTypeValue != null) {
            this.inputField.setInputType(inputTypeValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.inputField.setOnEditorActionListener((view, actionId, event) -> {
                SettingItem item = viewModel;
                if (item != null) {
                    item.onClicked(TextViewBindingAdapter.getTextString(view));
                }
                // Returning false leaves the action unconsumed, so the field's default handling
                // still runs.
                return false;
            });
        }
    }
}
