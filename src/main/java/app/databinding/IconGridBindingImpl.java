/*
 * Implements the four-icon binding with two variables that are stored and announced but never
 * applied to any view. The constructor maps five views from the root, clears their tags and marks
 * the binding dirty. executeBindings then only clears the dirty flags, so a rebind changes nothing
 * on screen. Setting either variable notifies property observers under its id without marking
 * anything dirty or requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.voip.CallModel;
import call.CallControlsViewModel;

/**
 * Binding of the outgoing call's button row (layout voip_buttons_outgoing, included by the outgoing
 * call screen): the four icons; the call and its controls are stored for the screen and drive no view.
 */
public class IconGridBindingImpl extends IconGridBinding {
    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public IconGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: slot 0 only has its tag cleared, and slots 1 to 4
        // become the four icons in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private IconGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Only ids 15 and 31 are accepted; any other id returns false, so the caller knows the
        // variable did not belong here.
        if (15 == variableId) {
            setFirstItem((CallModel) variable);
        } else if (31 == variableId) {
            setSecondItem((CallControlsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstItem(@Nullable CallModel item) {
        this.firstItem = item;
        // Only observers are told; mDirtyFlags is left alone and no rebind is requested, as no
        // view reads this value.
        notifyPropertyChanged(15);
    }

    @Override
    public void setSecondItem(@Nullable CallControlsViewModel model) {
        this.secondItem = model;
        notifyPropertyChanged(31);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is read or applied; clearing the flags is what makes hasPendingBindings false after
     * a pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
