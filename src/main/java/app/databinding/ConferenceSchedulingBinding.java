package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.view.BindingAdapters;

import app.chat.ChatViewModel;

import com.taltario.R;

import menu.MenuModel;
import model.ContactViewModel;

import java.util.ArrayList;

/**
 * Binds the conference scheduling header to a MenuModel and a ChatViewModel nav handler, showing
 * the contact through the included top bar binding. Bits: 0x1 subtitle, 0x2 contact, 0x4
 * participants, 0x8 isTopBarVisible, 0x10 date, 0x40 nav handler, 0x100 menu model, 0x200 full
 * rebind; 0x400 and 0x800 only mark a branch locally.
 */
public class ConferenceSchedulingBinding extends app.databinding.NavigationMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 9 must match the count given to mapBindings; index 3 is footerLayout, whose include
        // of conference_scheduling_participant_cell is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"conference_scheduling_participant_cell"},
            new int[] {7},
            new int[] {R.layout.conference_scheduling_participant_cell});
        sViewsWithIds = new android.util.SparseIntArray();
        // top_bar has no expression and is only looked up by id into slot 8 for the superclass.
        sViewsWithIds.put(R.id.top_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final app.databinding.ContactItemBindingBase topBarInclude;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.LinearLayout participantsList;
    private long mDirtyFlags = -1L;



    public ConferenceSchedulingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConferenceSchedulingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots, ids 0 to 4 as in onFieldChange. bindings[1] is stored by the
        // superclass as menuIcon, which is why its tag is cleared after super.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.menuIcon.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.topBarInclude = (app.databinding.ContactItemBindingBase) bindings[7];
        // Registers the include as a child binding so it is tracked together with this one.
        setContainedBinding(this.topBarInclude);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.participantsList = (android.widget.LinearLayout) bindings[6];
        this.participantsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so all views are rewritten; the include keeps its own
                // flags and is invalidated separately.
                mDirtyFlags = 0x200L;
        }
        topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings ends by binding the
        // include.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (128 == variableId) {
            setNavHandler((ChatViewModel) variable);
        }
        else if (28 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (148 == variableId) {
            setMenuModel((MenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavHandler(@Nullable ChatViewModel NavHandler) {
        this.mNavHandler = NavHandler;
        synchronized(this) {
            // Only the top bar visibility depends on the nav handler, so 0x40 appears only in mask
            // 0x248.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setMenuModel(@Nullable MenuModel MenuModel) {
        this.mMenuModel = MenuModel;
        synchronized(this) {
            // 0x100 is in every menuModel mask, so a new model re-reads subtitle, contact,
            // participants, title and date.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
    }
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner so its LiveData observers follow this screen's
        // lifecycle.
        topBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, e.g. date in slot 4 sets 0x10 and isTopBarVisible in slot 3 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleFlag(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeContactFlag(((androidx.lifecycle.MutableLiveData<ContactViewModel>) object), fieldId);
            case 2 :
                return onChangeParticipantsFlag(((androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>>) object), fieldId);
            case 3 :
                return onChangeTopBarVisibleFlag(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 4 :
                return onChangeDateFlag(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarVisibleFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TopBarVisibleFlag, int fieldId) {
        // fieldId 0 means the whole value changed; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleFlag(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParticipantsFlag(androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>> ParticipantsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateFlag(androidx.lifecycle.MutableLiveData<java.lang.String> DateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactFlag(androidx.lifecycle.MutableLiveData<ContactViewModel> ContactFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so changes during binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatViewModel navHandler = mNavHandler;
        MenuModel menuModel = mMenuModel;
        LiveData<ContactViewModel> menuModelContact = null;
        LiveData menuModelParticipants = null;
        LiveData<java.lang.Boolean> navHandlerIsTopBarVisible = null;
        int navHandlerIsTopBarVisibleViewGONEViewVISIBLE = 0;
        ArrayList menuModelParticipantsValue = null;
        LiveData<java.lang.String> menuModelSubtitle = null;
        java.lang.String menuModelSubtitleValue = null;
        java.lang.String menuModelDateValue = null;
        ContactViewModel menuModelContactValue = null;
        java.lang.Boolean navHandlerIsTopBarVisibleGetValue = null;
        boolean navHandlerIsTopBarVisibleSafeUnboxNavHandlerIsTopBarVisibleGetValue = false;
        LiveData<java.lang.String> menuModelDate = null;
        java.lang.String menuModelTitle = null;

        long topBarFlags = dirtyFlags & 0x248L;
        // A null handler or null value unboxes to false, so menuIcon is GONE until the top bar is
        // reported visible.
        if (topBarFlags != 0) {


                if (navHandler != null) {
                    // read navHandler.isTopBarVisible
                    navHandlerIsTopBarVisible = navHandler.isTopBarVisible();
                }
                // A null LiveData unregisters whatever slot 3 observed before.
                updateLiveDataRegistration(3, navHandlerIsTopBarVisible);


                if (navHandlerIsTopBarVisible != null) {
                    // read navHandler.isTopBarVisible.getValue()
                    navHandlerIsTopBarVisibleGetValue = navHandlerIsTopBarVisible.getValue();
                }

                // read Boolean.valueOf(navHandler.isTopBarVisible.getValue())
                navHandlerIsTopBarVisibleSafeUnboxNavHandlerIsTopBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(navHandlerIsTopBarVisibleGetValue);
            if(topBarFlags != 0) {
                if(navHandlerIsTopBarVisibleSafeUnboxNavHandlerIsTopBarVisibleGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read Boolean.valueOf(navHandler.isTopBarVisible.getValue()) ? View.VISIBLE : View.GONE
                navHandlerIsTopBarVisibleViewGONEViewVISIBLE = ((navHandlerIsTopBarVisibleSafeUnboxNavHandlerIsTopBarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x317L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.subtitle
                        menuModelSubtitle = menuModel.getSubtitle();
                    }
                    updateLiveDataRegistration(0, menuModelSubtitle);


                    if (menuModelSubtitle != null) {
                        // read menuModel.subtitle.getValue()
                        menuModelSubtitleValue = menuModelSubtitle.getValue();
                    }
            }


            if ((dirtyFlags & 0x302L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.contact
                        menuModelContact = menuModel.getContact();
                    }
                    updateLiveDataRegistration(1, menuModelContact);


                    if (menuModelContact != null) {
                        // read menuModel.contact.getValue()
                        menuModelContactValue = menuModelContact.getValue();
                    }
            }


            if ((dirtyFlags & 0x304L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.participants
                        menuModelParticipants = menuModel.getParticipants();
                    }
                    updateLiveDataRegistration(2, menuModelParticipants);


                    if (menuModelParticipants != null) {
                        // read menuModel.participants.getValue()
                        menuModelParticipantsValue = (ArrayList) menuModelParticipants.getValue();
                    }
            }


            // title is read directly, not observed, so it refreshes only when the model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.title
                        menuModelTitle = menuModel.getTitle();
                    }
            }


            if ((dirtyFlags & 0x310L) != 0) {

                    if (menuModel != null) {
                        // read menuModel.date
                        menuModelDate = menuModel.getDate();
                    }
                    updateLiveDataRegistration(4, menuModelDate);


                    if (menuModelDate != null) {
                        // read menuModel.date.getValue()
                        menuModelDateValue = menuModelDate.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x248L) != 0) {

            this.menuIcon.setVisibility(navHandlerIsTopBarVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, menuModelTitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.topBarInclude.setContact(menuModelContactValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, menuModelSubtitleValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, menuModelDateValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdapters.setParticipants(this.participantsList, menuModelParticipantsValue, R.layout.conference_scheduling_participant_cell);
        }
        // Runs last so the include binds the contact set above in this same pass.
        executeBindingsOn(topBarInclude);
    }
}
