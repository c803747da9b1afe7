/*
 * Binds a CoordinatorLayout root that holds a drawer, an included toggle-type layout and a plain
 * view-binding content layout. It drives the toggle's state from a Boolean LiveData on the
 * settings view model. setSettingsViewModel or a change of that LiveData sets a dirty bit.
 * executeBindings then re-reads the LiveData, keeps it observed under local id 1 and hands its
 * value to the included binding, whose own pass runs at the end of every pass. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import app.chat.ChatViewModel;
import app.main.MainViewModel2;

public class MainActivityBinding extends SettingsDrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all. The include sits inside the view at slot 1, and
        // its binding fills slot 4, which the constructor casts to ToggleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            8);
        sIncludes.setIncludes(
            1
            , new String[] {"call_overlay"}
            , new int[] {4}
            , new int[] {R.layout.call_overlay});
        // Views found by id fill slots 3, 5, 6 and 7; slots 0 to 2 are the root, the overlay
        // container and the drawer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.status_fragment, 5);
        sViewsWithIds.put(R.id.side_menu_content, 6);
        sViewsWithIds.put(R.id.side_menu_fragment, 7);
    }

    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, because its views are rewritten only by its own
        // pass.
        contentBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

                // Pending work in the included binding counts as pending here, even when this
                // binding's own flags are zero.
                if (contentBinding.hasPendingBindings()) {
                    return true;
                }

        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ToggleBinding) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(ToggleBinding helper, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelState(androidx.lifecycle.MutableLiveData helper, int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding shares this binding's lifecycle owner.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (14 == variableId) {
                setSettingsViewModel((MainViewModel2) variable);
            }
            else if (148 == variableId) {
                setContactsViewModel((ChatViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(MainViewModel2 SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setContactsViewModel(ChatViewModel ContactsViewModel) {
        this.contactsViewModel = ContactsViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MainViewModel2 SettingsViewModel = settingsViewModel;
        LiveData SettingsViewModelState = null;
        java.lang.Boolean settingsViewModelStateValue = null;

        // Mask 0x16 joins the state-change bit 0x2, the view-model bit 0x4 and the refresh bit
        // 0x10. Example: a change reported by the included binding sets only 0x1, and 0x1 & 0x16 =
        // 0, so the state is neither re-read nor re-sent.
        if ((dirtyFlags & 0x16L) != 0) {


                if (SettingsViewModel != null) {
                    SettingsViewModelState = SettingsViewModel.getCallOverlayVisible();
                }
                    // Registering under local id 1 routes later value changes to
                    // onChangeSettingsViewModelState, which sets 0x2.
                    updateLiveDataRegistration(1, SettingsViewModelState);


                if (SettingsViewModelState != null) {
                    settingsViewModelStateValue = (Boolean) SettingsViewModelState.getValue();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // A null view model or an unset LiveData sends null to setState, so the included
            // binding must accept a null Boolean.
            this.contentBinding.setState(settingsViewModelStateValue);
        }
        // Runs the included binding's pending pass every time, whatever this binding's flags were.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    // dirty flag
    private long dirtyFlags = -1L;

    // views
    private final RelativeLayout overlayContainer;

    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the included ToggleBinding. Slot 3, when present, is wrapped by
        // MainLayoutBinding.bind, which throws if its required children are missing.
        super(bindingComponent, root
            , 2
            , (ToggleBinding) bindings[4]
            , bindings[3] != null ? MainLayoutBinding.bind((View) bindings[3]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.contentBinding);
        this.overlayContainer = (RelativeLayout) bindings[1];
        this.overlayContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10 and invalidates the include only once every view field is assigned.
        invalidateAll();
    }
}
