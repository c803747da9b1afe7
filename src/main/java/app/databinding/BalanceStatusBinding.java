/*
 * Binds a status row to a StatusViewModel. Five LiveData values (name, balance, status icon, badge
 * count, status text), two click listeners and the view model itself each own one bit in
 * dirtyFlags. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings then takes and clears the bits under the instance lock, reads only the LiveData
 * whose bits (or the view-model or full-invalidate bits) are set, re-registers observers for them,
 * and writes only the views those bits cover. invalidateAll runs at the end of construction, so
 * bit 0x100 makes the first pass write every view.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltario.R;

import app.view.BindingAdapters;

import org.linphone.activities.main.viewmodels.StatusViewModel;

public class BalanceStatusBinding extends StatusBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings finds all 8 views through their binding tags rather than
     * through ids.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 6 of the mapped views; its visibility follows the badge count together with
     * statusSubtitle.
     */
    private final ImageView iconView;
    /**
     * Bits: 0x1 local field 0 (name), 0x2 local field 1 (status icon), 0x4 local field 2
     * (balance), 0x8 local field 3 (badge count), 0x10 local field 4 (status text), 0x20 click
     * listener, 0x40 second click listener, 0x80 view model, 0x100 full invalidate; every read and
     * write is inside synchronized(this).
     */
    private long dirtyFlags;

    public BalanceStatusBinding(final DataBindingComponent bindingComponent, final View root) {
        // 8 is the number of view slots mapBindings fills; slot 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, BalanceStatusBinding.sIncludes, BalanceStatusBinding.sViewsWithIds));
    }

    private BalanceStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 5 is the number of LiveData local field ids (0 to 4) the base class tracks for
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5, (TextView)array[5], (TextView)array[4], (ImageView)array[1], (RelativeLayout)array[0], (ImageView)array[2], (TextView)array[3], (TextView)array[7]);
        // All bits set here are replaced by 0x100 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate each view.
        this.statusLabel.setTag(null);
        this.statusValue.setTag(null);
        (this.iconView = (ImageView)array[6]).setTag(null);
        this.statusIcon.setTag(null);
        this.statusLayout.setTag(null);
        this.statusBadge.setTag(null);
        this.statusTitle.setTag(null);
        this.statusSubtitle.setTag(null);
        this.setRootTag(root);
        // Called last, after every view field is assigned, so the first binding pass can write all
        // views.
        this.invalidateAll();
    }

    /**
     * LiveData observers report fieldId 0, so only that case marks bit 0x4; returning true lets
     * the base class schedule a rebind.
     */
    private boolean onBalanceChanged(final MutableLiveData<Double> balance, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is registered to the name LiveData; bit 0x1 re-runs the balance text block
     * (mask 0x185).
     */
    private boolean onNameChanged(final MutableLiveData<String> name, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 1, which executeBindings registers to the status icon LiveData, so
     * bit 0x2 re-runs the icon block (mask 0x182).
     */
    private boolean onCountChanged(final MutableLiveData<Integer> count, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 4, the status text LiveData; bit 0x10 re-runs the title and content
     * description block (mask 0x190).
     */
    private boolean onSubtitleChanged(final MutableLiveData<String> subtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 3, the badge count LiveData; bit 0x8 re-runs the count text and
     * visibility block (mask 0x188).
     */
    private boolean onIconChanged(final MutableLiveData<Integer> icon, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or observed LiveData change.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x100 is part of every mask in executeBindings, so it
            // re-reads all LiveData and rewrites all views, including the fixed statusValue text.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the indexes passed to updateLiveDataRegistration in
        // executeBindings; an unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onSubtitleChanged((MutableLiveData<String>)object, fieldId);
            }
            case 3: {
                return this.onIconChanged((MutableLiveData<Integer>)object, fieldId);
            }
            case 2: {
                return this.onBalanceChanged((MutableLiveData<Double>)object, fieldId);
            }
            case 1: {
                return this.onCountChanged((MutableLiveData<Integer>)object, fieldId);
            }
            case 0: {
                return this.onNameChanged((MutableLiveData<String>)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false so the caller can tell this layout has no such variable.
        if (90 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else if (110 == variableId) {
            this.setSecondClickListener((View.OnClickListener)variable);
        } else {
            if (148 != variableId) {
                return false;
            }
            this.setStatusViewModel((StatusViewModel)variable);
        }
        return true;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Each setter follows this order: store the value, mark its bit, notify the variable id,
        // then request a rebind; the listener reaches the view only in executeBindings.
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(final View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setStatusViewModel(final StatusViewModel statusViewModel) {
        this.statusViewModel = statusViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final View.OnClickListener secondClickListener = this.secondClickListener;
        final StatusViewModel statusViewModel = this.statusViewModel;
        String statusText = null;
        Spanned balanceText;
        int iconResource;
        String countText;
        int countVisibility;
        // 0x19F covers every LiveData bit, the view-model bit and 0x100 but not the two listener
        // bits, so a listener-only change skips all LiveData reads.
        if ((0x19FL & dirtyFlags) != 0L) {
            boolean hasCount = true;
            // Name and balance feed one text, so a change to either (0x1 or 0x4), a new view model
            // (0x80) or a full invalidate (0x100) rebuilds it.
            if ((dirtyFlags & 0x185L) != 0L) {
                LiveData nameData;
                LiveData balanceData;
                if (statusViewModel != null) {
                    nameData = statusViewModel.getName();
                    balanceData = statusViewModel.getBalance();
                }
                else {
                    nameData = null;
                    balanceData = null;
                }
                // Passing null drops the observer held for that local field, so a null view model
                // stops updates from the previous LiveData.
                this.updateLiveDataRegistration(0, nameData);
                this.updateLiveDataRegistration(2, balanceData);
                final String name = nameData != null ? (String)nameData.getValue() : null;
                final Double balance = balanceData != null ? (Double)balanceData.getValue() : null;
                // Name and balance are formatted into the balance string resource and parsed as
                // HTML; missing values are passed as null arguments.
                balanceText = Html.fromHtml(this.statusLabel.getResources().getString(R.string.balance, name, balance));
            }
            else {
                balanceText = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData iconData;
                if (statusViewModel != null) {
                    iconData = statusViewModel.getStatusIcon();
                }
                else {
                    iconData = null;
                }
                this.updateLiveDataRegistration(1, iconData);
                // safeUnbox turns a missing value into 0, which setImageSource then receives as
                // the image resource.
                iconResource = ViewDataBinding.safeUnbox(iconData != null ? (Integer)iconData.getValue() : null);
            }
            else {
                iconResource = 0;
            }
            final long countFlags = dirtyFlags & 0x188L;
            if (countFlags != 0L) {
                LiveData countData;
                if (statusViewModel != null) {
                    countData = statusViewModel.getBadgeCount();
                }
                else {
                    countData = null;
                }
                this.updateLiveDataRegistration(3, countData);
                Integer count;
                if (countData != null) {
                    count = (Integer)countData.getValue();
                }
                else {
                    count = null;
                }
                // Example: count 3 gives text "3" and visibility 0 (VISIBLE); count 0 gives text
                // "0" with 8 (GONE); a null count gives null text and GONE, because it unboxes to
                // 0.
                final int countValue = ViewDataBinding.safeUnbox(count);
                countText = count != null ? count.toString() : null;
                if (countValue <= 0) {
                    hasCount = false;
                }
                // Bits 0x400/0x200 record which visibility branch was taken
                if (countFlags != 0L) {
                    dirtyFlags |= hasCount ? 1024L : 512L;
                }
                countVisibility = hasCount ? 0 : 8;
            }
            else {
                countText = null;
                countVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData statusData;
                if (statusViewModel != null) {
                    statusData = statusViewModel.getStatusText();
                }
                else {
                    statusData = null;
                }
                this.updateLiveDataRegistration(4, statusData);
                if (statusData != null) {
                    statusText = (String)statusData.getValue();
                }
            }
        }
        else {
            statusText = null;
            balanceText = null;
            countText = null;
            countVisibility = 0;
            iconResource = 0;
        }
        if ((dirtyFlags & 0x185L) != 0L) {
            TextViewBindingAdapter.setText(this.statusLabel, balanceText);
        }
        // Bit 0x100 comes only from invalidateAll, so this fixed HTML text is written once per
        // full invalidate.
        if ((dirtyFlags & 0x100L) != 0L) {
            final TextView statusValue = this.statusValue;
            TextViewBindingAdapter.setText(statusValue, Html.fromHtml(statusValue.getResources().getString(R.string.balanceText)));
        }
        // One count update drives three view changes: iconView and statusSubtitle share the
        // visibility, and statusSubtitle shows the text.
        if ((dirtyFlags & 0x188L) != 0L) {
            this.iconView.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.statusSubtitle, countText);
            this.statusSubtitle.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.statusIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.setImageSource(this.statusBadge, iconResource);
        }
        // Both views share the second listener, so one setter call rebinds both.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.statusBadge.setOnClickListener(secondClickListener);
            this.statusTitle.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // The check for API level 4 or higher guards setContentDescription; the title text is
            // set at any level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusBadge.setContentDescription(statusText);
            }
            TextViewBindingAdapter.setText(this.statusTitle, statusText);
        }
    }
}
