package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import tags.TagsModel;

/**
 * The dialer's numpad (numpad): each key, a text of one character, is handed to the model the
 * dialer gives it.
 */
public class NumpadBinding extends FlexboxBinding {
    public NumpadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (FlexboxLayout) root);
        root.setTag(null);
        setRootTag(root);
        for (int i = 0; i < tagsLayout.getChildCount(); i++) {
            TextView key = (TextView) tagsLayout.getChildAt(i);
            key.setOnClickListener(v -> {
                if (item != null) {
                    item.onKeyClick(key.getText().charAt(0));
                }
            });
        }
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
