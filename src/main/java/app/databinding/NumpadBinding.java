/*
 * Uses the root view itself as the FlexboxLayout the parent binding expects, with no local
 * observable fields. setVariable returns false for every id, so a variable set by id never reaches
 * this binding. setItem is the only way in, and it only stores the model without scheduling a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import tags.TagsModel;

/**
 * The dialer's numpad place (numpad): it keeps the model the dialer gives it and binds nothing.
 */
public class NumpadBinding extends FlexboxBinding {
    public NumpadBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means no LiveData can be registered, so onFieldChange has nothing to
        // report; the root must be a FlexboxLayout for the cast.
        super(bindingComponent, root, 0, (FlexboxLayout) root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setItem(TagsModel item) {
        this.item = item;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
