/*
 * Binds a payment options layout, made of a container and four image buttons, to click listeners
 * and a CallViewModel. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind, while LiveData changes arrive through onFieldChange and set bit 1 or 2. executeBindings
 * takes and clears the flags under the lock and touches only the views whose mask overlaps them;
 * bit 0x80 from invalidateAll covers every view. The view model's in-app flag switches between the
 * card and in-app buttons, and its show-options flag shows or hides the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import viewmodel.CallViewModel;

public class PaymentOptionsBinding extends PaymentOptionsBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView cardButton;
    @NonNull
    private final ImageView inAppButton;
    @NonNull
    private final ImageView payPalButton;
    /**
     * Pending-change bits are 1 for the in-app LiveData, 2 for show-options LiveData, 4 for back,
     * 8 for card, 16 for PayPal, 32 for the in-app listener, 64 for the view model and 0x80 for
     * everything; zero means nothing is waiting to be rebound.
     */
    private long dirtyFlags;

    public PaymentOptionsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Collects the five views of root into an array indexed 0 to 4, which the private
        // constructor casts by position, so that order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentOptionsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @Nullable Object[] bindings) {
        // The 2 reserves the two observable slots that executeBindings fills with ids 0 and 1
        // through updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        // Starts as all ones, then invalidateAll narrows it to 0x80, which still makes the first
        // executeBindings touch every view.
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.cardButton = (ImageView) bindings[2];
        this.cardButton.setTag(null);
        this.payPalButton = (ImageView) bindings[3];
        this.payPalButton.setTag(null);
        this.inAppButton = (ImageView) bindings[4];
        this.inAppButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 appears in every mask tested in
            // executeBindings, so every view is rebound anyway.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the in-app LiveData and slot 1 the show-options LiveData, matching the ids
        // passed to updateLiveDataRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onPrimaryDataChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onSecondaryDataChanged((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPrimaryDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        // Only field id 0 marks the data dirty and returns true, which lets the base class
        // schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 makes the next pass re-read and re-register both LiveData values from the new
            // model.
            this.dirtyFlags |= 64;
        }
        // Notifies with the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps a variable id to its typed setter; an unknown id returns false, while a value of
        // the wrong type for a known id fails its cast.
        if (16 == variableId) {
            this.setBackListener((View.OnClickListener) variable);
        } else if (121 == variableId) {
            this.setCardListener((View.OnClickListener) variable);
        } else if (142 == variableId) {
            this.setPayPalListener((View.OnClickListener) variable);
        } else if (40 == variableId) {
            this.setInAppListener((View.OnClickListener) variable);
        } else if (148 == variableId) {
            this.setViewModel((CallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackListener(@Nullable View.OnClickListener listener) {
        this.backListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCardListener(@Nullable View.OnClickListener listener) {
        this.cardListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setInAppListener(@Nullable View.OnClickListener listener) {
        this.inAppListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setPayPalListener(@Nullable View.OnClickListener listener) {
        this.payPalListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change flagged while views are being
        // updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener backListener = this.backListener;
        View.OnClickListener cardListener = this.cardListener;
        View.OnClickListener payPalListener = this.payPalListener;
        View.OnClickListener inAppListener = this.inAppListener;
        CallViewModel viewModel = this.viewModel;
        // Defaults when the view model or its values are null: card button visible, in-app button
        // hidden and disabled, container hidden.
        int inAppVisible = View.GONE;
        int cardVisible = View.VISIBLE;
        int paypalVisible = View.GONE;
        boolean hasInApp = false;

        // 195 is 0x80 | 64 | 2 | 1, so the view model is read only on a full rebind, a new model
        // or a LiveData change.
        if ((dirtyFlags & 195L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Re-registering slot 0 with the current LiveData routes its later changes to
                // onPrimaryDataChanged; a null model registers null.
                LiveData<Boolean> inAppData = viewModel != null ? viewModel.getHasInApp() : null;
                updateLiveDataRegistration(0, inAppData);

                // safeUnbox turns a null value into false.
                hasInApp = ViewDataBinding.safeUnbox(inAppData != null ? inAppData.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= hasInApp ? 0x200L : 0x100L;
                    dirtyFlags |= hasInApp ? 0x800L : 0x400L;
                }
                // Example: hasInApp true makes the in-app button VISIBLE and the card button GONE;
                // false gives the reverse.
                inAppVisible = hasInApp ? View.VISIBLE : View.GONE;
                cardVisible = hasInApp ? View.GONE : View.VISIBLE;
            }
            // 194 is 0x80 | 64 | 2, so this part runs on a show-options change, a new model or a
            // full rebind.
            if ((dirtyFlags & 194L) != 0) {
                LiveData<Boolean> visibilityData = viewModel != null ? viewModel.getShowOptions() : null;
                updateLiveDataRegistration(1, visibilityData);

                boolean isVisible = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
                if ((dirtyFlags & 194L) != 0) {
                    dirtyFlags |= isVisible ? 0x2000L : 0x1000L;
                }
                paypalVisible = isVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 194L) != 0) {
            // The value derived from getShowOptions sets the visibility of the whole container
            // layout.
            this.containerLayout.setVisibility(paypalVisible);
        }
        // Each listener is reapplied only when its own bit or 0x80 is set; for example, 132 is
        // 0x80 plus 4 for the back listener.
        if ((dirtyFlags & 132L) != 0) {
            this.backButton.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 136L) != 0) {
            this.cardButton.setOnClickListener(cardListener);
        }
        if ((dirtyFlags & 193L) != 0) {
            this.cardButton.setVisibility(cardVisible);
            this.inAppButton.setVisibility(inAppVisible);
            // The in-app button is enabled exactly when it is shown.
            this.inAppButton.setEnabled(hasInApp);
        }
        if ((dirtyFlags & 144L) != 0) {
            this.payPalButton.setOnClickListener(payPalListener);
        }
        if ((dirtyFlags & 160L) != 0) {
            this.inAppButton.setOnClickListener(inAppListener);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
