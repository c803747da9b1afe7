package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.chat.ChatViewModel;

import ge.ContactModel2;

/**
 * The tunnel settings page (settings_tunnel_fragment): it keeps the two models it is given and binds
 * nothing from them.
 */
public class ImageItemBindingImpl extends ImageItemBinding {
    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The image view is looked up by id instead of through mapBindings, and the root itself is
        // cast, so the layout's root must be a LinearLayout.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(com.taltario.R.id.image), (LinearLayout) root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setItemModel(ChatViewModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public void setDataModel(ContactModel2 dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since neither setter marks anything dirty, so a request to run pending
        // bindings finds nothing to do.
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
