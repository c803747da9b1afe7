/*
 * Drives a contact search screen with a strip of selected contacts from a SearchModel and a click
 * listener. Setters and LiveData callbacks mark bits and request a rebind. executeBindings reads
 * the model's LiveData in slots 0 to 3 and derives the call icon's enabled state and the
 * visibility of two texts from them. It then writes the results to the views. Data also flows
 * back: textListener copies typed text into searchText. A click callback on the delete icon calls
 * onBackClick on whatever model is current.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.BindingAdapters;

import com.taltario.R;

import app.search.SearchModel;

import java.util.ArrayList;

/**
 * Binds the selected-contacts search layout to a SearchModel: the search text two-way, the
 * selected contacts into contactsContainer, and nameText/addressText visibility from searchEnabled
 * and results. mDirtyFlags bits: 0x1 searchEnabled, 0x2 searchText, 0x4 selectedContacts, 0x8
 * results, 0x10 clickListener, 0x20 model, 0x40 full rebind.
 */
public class ContactsSelectedBinding extends app.databinding.SearchBinding implements app.callback.ClickCallback.ClickHandler {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id into slots 7 to 9. They go to the parent class together with
        // the search input from slot 2.
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.layoutContactsSelected, 8);
        sViewsWithIds.put(R.id.contactsList, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView callIcon;
    @NonNull
    private final android.widget.ImageView deleteIcon;
    @NonNull
    private final android.widget.LinearLayout contactsContainer;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView addressText;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        // Invoked through the text watcher installed in executeBindings each time the search
        // input's text changes.
        @Override
        public void onChange() {
            // Inverse of searchModel.searchText
            String textTextViewGetTextString = null;
            // localize variables for thread safety
            // searchModel
            SearchModel searchModel = mSearchModel;
            // searchModel.searchText
            MutableLiveData<String> searchModelSearchText = null;
            // searchModel != null
            boolean searchModelJavaLangObjectNull = false;
            // searchModel.searchText != null
            boolean searchModelSearchTextJavaLangObjectNull = false;



            textTextViewGetTextString = TextViewBindingAdapter.getTextString(searchInput);

            searchModelJavaLangObjectNull = (searchModel) != (null);
            // When the model or its searchText is null, the typed text is not stored anywhere.
            if (searchModelJavaLangObjectNull) {


                searchModelSearchText = searchModel.getSearchText();

                searchModelSearchTextJavaLangObjectNull = (searchModelSearchText) != (null);
                if (searchModelSearchTextJavaLangObjectNull) {




                    // Runs on the main thread, as MutableLiveData.setValue needs. It fires the
                    // slot 1 observer, and the rebind writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which breaks the loop.
                    searchModelSearchText.setValue(((String) (textTextViewGetTextString)));
                }
            }
        }
    };
    /**
     * Every bit starts set until invalidateAll replaces the value with 0x40. Every access holds
     * the lock on this.
     */
    private long mDirtyFlags = -1L;


    public ContactsSelectedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: views tagged 0 to 6 plus the three id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactsSelectedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callIcon = (android.widget.ImageView) bindings[1];
        this.callIcon.setTag(null);
        this.deleteIcon = (android.widget.ImageView) bindings[3];
        this.deleteIcon.setTag(null);
        this.contactsContainer = (android.widget.LinearLayout) bindings[4];
        this.contactsContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[6];
        this.addressText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new app.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask but 0x5000, and the results block is reached through the
                // branch bits, so one full pass recomputes every view. It is also the only bit
                // that attaches the delete listener and the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings, so only this binding's flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts ids 98 and 148 and returns false for any other.
        boolean variableSet = true;
        if (98 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (148 == variableId) {
            setSearchModel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 is tested only through 0x50, so a new listener just replaces the call icon's
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setSearchModel(@Nullable SearchModel SearchModel) {
        this.mSearchModel = SearchModel;
        synchronized(this) {
            // 0x20 lies in 0x69, 0x62 and 0x64, so a new model re-reads all its LiveData and
            // reapplies text, selection and visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 searchEnabled, 1 searchText, 2
        // selectedContacts, 3 results. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnyFlag(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeNameFlag(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeContactsFlag(((androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>>) object), fieldId);
            case 3 :
                return onChangeAddressFlag(((androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAnyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AnyFlag, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks a bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameFlag(androidx.lifecycle.MutableLiveData<java.lang.String> NameFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactsFlag(androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>> ContactsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFlag(androidx.lifecycle.MutableLiveData<java.util.ArrayList<?>> AddressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        SearchModel searchModel = mSearchModel;
        boolean searchModelSearchEnabled = false;
        boolean searchModelSearchDisabled = false;
        java.lang.String searchModelSearchTextGetValue = null;
        ArrayList searchModelSelectedContactsGetValue = null;
        boolean intSizeInt0 = false;
        boolean searchModelResultsValueIsEmpty = false;
        int nameTextVisibility = 0;
        int addressTextVisibility = 0;

        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x69 is full rebind, new model, results change (0x8) or searchEnabled change (0x1).
            // Visibility depends on both values, so either change recomputes it.
            long searchEnabledFlags = dirtyFlags & 0x69L;
            if (searchEnabledFlags != 0) {
                    LiveData<java.lang.Boolean> searchModelSearchEnabledLiveData = null;
                    if (searchModel != null) {
                        // read searchModel.searchEnabled
                        searchModelSearchEnabledLiveData = searchModel.getSearchEnabled();
                    }
                    updateLiveDataRegistration(0, searchModelSearchEnabledLiveData);

                    // A null model, LiveData or value all count as false, that is, search
                    // disabled.
                    searchModelSearchEnabled = androidx.databinding.ViewDataBinding.safeUnbox(searchModelSearchEnabledLiveData != null ? searchModelSearchEnabledLiveData.getValue() : null);
                    // mark which branch of the visibility expressions is active
                    if (searchEnabledFlags != 0) {
                        dirtyFlags |= searchModelSearchEnabled ? 0x4000L : 0x2000L;
                    }
                    searchModelSearchDisabled = !searchModelSearchEnabled;
                    if ((dirtyFlags & 0x69L) != 0) {
                        // Because disabled is just !enabled, exactly one of 0x4000 (enabled) and
                        // 0x1000 (disabled) ends up set whenever this block runs.
                        dirtyFlags |= searchModelSearchDisabled ? 0x1000L : 0x800L;
                    }
            }


            // 0x62 is full rebind, new model or searchText change.
            if ((dirtyFlags & 0x62L) != 0) {

                    LiveData<java.lang.String> searchModelSearchText = null;
                    if (searchModel != null) {
                        // read searchModel.searchText
                        searchModelSearchText = searchModel.getSearchText();
                    }
                    updateLiveDataRegistration(1, searchModelSearchText);


                    if (searchModelSearchText != null) {
                        // read searchModel.searchText.getValue()
                        searchModelSearchTextGetValue = searchModelSearchText.getValue();
                    }
            }


            if ((dirtyFlags & 0x64L) != 0) {

                    LiveData searchModelSelectedContacts = null;
                    if (searchModel != null) {
                        // read searchModel.selectedContacts
                        searchModelSelectedContacts = searchModel.getSelectedContacts();
                    }
                    updateLiveDataRegistration(2, searchModelSelectedContacts);


                    // A null list counts as size 0, so intSizeInt0 is false and the call icon is
                    // disabled.
                    if (searchModelSelectedContacts != null) {
                        // read searchModel.selectedContacts.getValue()
                        searchModelSelectedContactsGetValue = (ArrayList) searchModelSelectedContacts.getValue();
                    }

                    // read searchModel.selectedContacts.getValue().size() > 0
                    intSizeInt0 = (searchModelSelectedContactsGetValue != null ? searchModelSelectedContactsGetValue.size() : 0) > 0;
            }
        }
        // 0x5000 is 0x4000|0x1000, one of which the searchEnabled block always sets. Results are
        // therefore read whenever 0x69 matched and skipped otherwise, for example when only
        // searchText changed.
        if ((dirtyFlags & 0x5000L) != 0) {

                LiveData searchModelResults = null;
                if (searchModel != null) {
                    // read searchModel.results
                    searchModelResults = searchModel.getResults();
                }
                updateLiveDataRegistration(3, searchModelResults);

                ArrayList searchModelResultsValue = null;
                if (searchModelResults != null) {
                    // read searchModel.results.getValue()
                    searchModelResultsValue = (ArrayList) searchModelResults.getValue();
                }


                // A null list leaves isEmpty false, which hides both texts below.
                if (searchModelResultsValue != null) {
                    // read searchModel.results.getValue().isEmpty()
                    searchModelResultsValueIsEmpty = searchModelResultsValue.isEmpty();
                }
        }

        long visibilityFlags = dirtyFlags & 0x69L;
        if (visibilityFlags != 0) {

                // addressText shows when search is disabled and results are empty. Forcing isEmpty
                // false when disabled means nameText shows only when search is enabled and results
                // are empty. Example: enabled with [] shows name and hides address; disabled with
                // [] does the reverse; a non-empty or null list hides both.
                boolean searchDisabledAndResultsEmpty = searchModelSearchDisabled ? searchModelResultsValueIsEmpty : false;
                if (!searchModelSearchEnabled) {
                    searchModelResultsValueIsEmpty = false;
                }
                if (visibilityFlags != 0) {
                    // Records the chosen branches in the local copy only: 0x400/0x200 for
                    // addressText, 0x100/0x80 for nameText.
                    dirtyFlags |= searchDisabledAndResultsEmpty ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    dirtyFlags |= searchModelResultsValueIsEmpty ? 0x100L : 0x80L;
                }
                addressTextVisibility = searchDisabledAndResultsEmpty ? View.VISIBLE : View.GONE;
                nameTextVisibility = searchModelResultsValueIsEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Matches full rebind or a new listener (0x50); a null listener removes the call
            // icon's listener.
            this.callIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The call icon is enabled only while at least one contact is selected.
            this.callIcon.setEnabled(intSizeInt0);
            // The list may be null; the model is passed along with the cell layout id.
            BindingAdapters.setSelectedContacts(this.contactsContainer, searchModelSelectedContactsGetValue, R.layout.contact_selected_cell, searchModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback11 was built with this binding and source id 1, and textListener never
            // changes, so both are attached on a full rebind only.
            this.deleteIcon.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            this.nameText.setVisibility(nameTextVisibility);
            this.addressText.setVisibility(addressTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Matches full rebind, new model or searchText change; a null model gives null text.
            TextViewBindingAdapter.setText(this.searchInput, searchModelSearchTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchModel
        SearchModel searchModel = mSearchModel;
        // searchModel != null
        boolean searchModelJavaLangObjectNull = false;



        searchModelJavaLangObjectNull = (searchModel) != (null);
        // sourceId is not checked. With no model set, a click on the delete icon does nothing.
        if (searchModelJavaLangObjectNull) {


            searchModel.onBackClick();
        }
    }
}
