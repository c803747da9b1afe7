package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import settings.SettingItem;

/**
 * Binding of the switch row (layout settings_widget_switch, included by the settings screens): the
 * title (secondaryText) and summary (textValue), the switch two-way bound to enabledFlag (property
 * 23, which the including screens listen to), the row's item told of each change, and the row shown
 * unless visibleFlag is false.
 */
public class SwitchItemBindingImpl extends SwitchItemBinding {
    @NonNull
    private final LinearLayout rootLayout;
    // Writes the switch's state back into enabledFlag (and from there to the including screen).
    private final InverseBindingListener switchViewCheckedAttrChanged = () -> setEnabledFlag(switchView.isChecked());
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = (button, checked) -> {
        SettingItem item = statusItem;
        if (item != null) {
            item.onClicked(checked);
        }
    };
    /**
     * Dirty bits: 0x1 visibleFlag, 0x2 enabledFlag, 0x4 statusItem (read at change time, no bit
     * needed in the views), 0x8 textValue, 0x10 secondaryText, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchMaterial) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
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
        if (76 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (23 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (148 == variableId) {
            setStatus((SettingItem) variable);
        } else if (138 == variableId) {
            setTextValue((String) variable);
        } else if (131 == variableId) {
            setSecondaryText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean isVisible) {
        this.visibleFlag = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean isEnabled) {
        if (java.util.Objects.equals(this.enabledFlag, isEnabled)) {
            return; // an unchanged value is not passed back up, which would bind it again and again
        }
        this.enabledFlag = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable SettingItem viewModel) {
        this.statusItem = viewModel;
        notifyPropertyChanged(148);
    }

    @Override
    public void setTextValue(@Nullable String string) {
        this.textValue = string;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String string) {
        this.secondaryText = string;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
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
        if ((dirtyFlags & 0x21L) != 0) {
            // An unset flag leaves the row shown.
            this.rootLayout.setVisibility(Boolean.FALSE.equals(visibleFlag) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, ViewDataBinding.safeUnbox(enabledFlag));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, textValue);
            this.subtitleView.setVisibility(textValue == null || textValue.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, secondaryText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, switchViewCheckedAttrChanged);
        }
    }
}
