package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.chat.ChatViewModel;

import com.taltario.R;

import ge.ContactModel2;

/**
 * The tunnel settings page (settings_tunnel_fragment): its host and port text rows and its switch
 * row, each showing the tunnel model's value and handing an edit to the model's item.
 */
public class ImageItemBindingImpl extends ImageItemBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"settings_widget_text", "settings_widget_text", "settings_widget_switch"},
                new int[] {2, 3, 4}, new int[] {R.layout.settings_widget_text, R.layout.settings_widget_text, R.layout.settings_widget_switch});
        sViewsWithIds.put(R.id.image, 1);
    }

    private final SettingInputBinding hostRow;
    private final SettingInputBinding portRow;
    private final SwitchItemBinding enabledRow;
    /** Set while the rows have yet to show the model. */
    private boolean dirty = true;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        setContainedBinding(hostRow = (SettingInputBinding) bindings[2]);
        setContainedBinding(portRow = (SettingInputBinding) bindings[3]);
        setContainedBinding(enabledRow = (SwitchItemBinding) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemModel(ChatViewModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public void setDataModel(ContactModel2 dataModel) {
        this.dataModel = dataModel;
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hostRow.setLifecycleOwner(lifecycleOwner);
        portRow.setLifecycleOwner(lifecycleOwner);
        enabledRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        return hostRow.hasPendingBindings() || portRow.hasPendingBindings() || enabledRow.hasPendingBindings();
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
        boolean bind;
        synchronized (this) {
            bind = dirty;
            dirty = false;
        }
        ContactModel2 model = dataModel;
        if (bind) {
            // As on the other settings pages, a text row's title goes through setError and its value through setHint.
            hostRow.setError(getRoot().getResources().getString(R.string.tunnel_settings_host_title));
            hostRow.setHint(model == null ? null : model.getHost());
            hostRow.setViewModel(model == null ? null : model.hostItem());
            portRow.setError(getRoot().getResources().getString(R.string.tunnel_settings_port_title));
            portRow.setInputType(2); // InputType.TYPE_CLASS_NUMBER
            portRow.setHint(model == null ? null : model.getPort());
            portRow.setViewModel(model == null ? null : model.portItem());
            enabledRow.setSecondaryText(getRoot().getResources().getString(R.string.tunnel_settings_enabled_title));
            enabledRow.setEnabledFlag(model != null && model.isEnabled());
            enabledRow.setStatus(model == null ? null : model.enabledItem());
        }
        executeBindingsOn(hostRow);
        executeBindingsOn(portRow);
        executeBindingsOn(enabledRow);
    }
}
