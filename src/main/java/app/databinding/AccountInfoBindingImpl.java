/*
 * Binds a SettingItem row's enabled flag, title, subtitle and icon to its views and forwards row
 * clicks to the item. Each setter stores its value, ORs in its dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose own bit, or the
 * full-rebind bit 0x10, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import settings.SettingItem;

/**
 * Binding of the plain settings row (layout settings_widget_basic, included by the settings screens):
 * icon, title and subtitle (the including screens pass the row's label as the subtitle); a click on
 * the enabled row goes to its item.
 */
public class AccountInfoBindingImpl extends AccountInfoBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Reads mViewModel when the click happens, so a later setViewModel takes effect without a
     * rebind; with no item the click is dropped.
     */
    private final View.OnClickListener rowClickListener = view -> {
        SettingItem item = mViewModel;
        if (item != null) {
            item.onClick();
        }
    };
    /** Dirty bits: 0x1 enabled, 0x2 subtitle, 0x4 title, 0x8 icon, 0x10 full rebind. */
    private long mDirtyFlags = -1L;

    public AccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * Of the five mapped views, index 0 is the root layout and 1 to 4 go to the base class in its
     * constructor's order; a local field count of 0 means nothing is observed.
     */
    private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: every mask in executeBindings includes 0x10, so a full
            // rebind covers any bit that was pending.
            mDirtyFlags = 0x10L;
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
        // An unknown id, e.g. 999, returns false so the caller can tell the variable was ignored.
        if (52 == variableId) {
            setEnabled((Boolean) variable);
        } else if (138 == variableId) {
            setSubtitle((String) variable);
        } else if (131 == variableId) {
            setTitle((String) variable);
        } else if (123 == variableId) {
            setIcon((Drawable) variable);
        } else if (148 == variableId) {
            setViewModel((SettingItem) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The bit is ORed under the same lock executeBindings takes; then observers of the property id
     * are told and a rebind is requested.
     */
    private void dirty(long flag, int propertyId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(propertyId);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        dirty(0x1L, 52);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        dirty(0x2L, 138);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        dirty(0x4L, 131);
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        dirty(0x8L, 123);
    }

    @Override
    public void setViewModel(@Nullable SettingItem viewModel) {
        this.mViewModel = viewModel;
        // Sets no dirty bit and asks for no rebind, because only the click listener reads the
        // item.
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
            // Taking and clearing the bits together means bits set by a setter during this pass
            // wait for the next one. E.g. after only setTitle the flags are 0x4, so only the title
            // block runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // An unset flag leaves the row enabled.
            this.rootLayout.setEnabled(!Boolean.FALSE.equals(mEnabled));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, mSubtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
            // A null title hides the view rather than showing it empty.
            this.titleText.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, mIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.rootLayout.setOnClickListener(rowClickListener);
        }
    }
}
