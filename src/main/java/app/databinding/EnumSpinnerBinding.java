/*
 * Binds one settings row, made of a spinner and two text lines, to six variables: the spinner
 * entries, a SettingItem presenter, an icon resource, primary text, secondary text and an enabled
 * flag. Each setter stores its value, sets its bit in mDirtyFlags under the lock and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views tied to the
 * changed variables, following the flag map at the end of the class. A click anywhere on the root
 * row is routed through a ClickCallback to the presenter's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import adapters.TextBindingAdapter;
import callback.ClickCallback;
import settings.SettingItem;
import app.view.BindingAdapters;

public class EnumSpinnerBinding extends BaseEnumSpinnerBinding implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts and no id-only views, so both tables are null.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    private final View.OnClickListener callbackListener;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public EnumSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the root in slot 0, and the spinner and the two text views in
        // slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private EnumSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Spinner) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackListener = new ClickCallback(this, 1);
        // invalidateAll sets 0x40, so the first bind attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone satisfies every mask used in executeBindings, so a full rebind touches
            // all views.
            mDirtyFlags = 0x40L;
        }
        // rebind
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the six handled here return false, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        // BR ids of the layout variables
        if (82 == variableId) {
            setItems((ArrayList) variable);
        }
        else if (85 == variableId) {
            setPresenter((SettingItem) variable);
        }
        else if (123 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (131 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (138 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (52 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setItems(ArrayList items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SettingItem presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList items = this.items;
        SettingItem presenter = this.presenter;
        Integer iconRes = this.iconRes;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        Boolean enabledFlag = this.enabledFlag;
        // The icon is unboxed only when the presenter, the icon or a full rebind is dirty, and
        // safeUnbox maps a null icon to 0. The value is also 0 when none of those is dirty, but it
        // is then unused because the spinner listener is left alone.
        int androidxDatabindingViewDataBindingSafeUnboxIconRes = ((dirtyFlags & 0x46L) != 0) ? ViewDataBinding.safeUnbox(iconRes) : 0;
        int primaryTextViewVisibility = 0;
        int secondaryTextViewVisibility = 0;
        boolean enabledFlagJavaLangObjectNull = false;
        boolean enabled = false;
        long primaryTextFlags = dirtyFlags & 0x48L;
        if (primaryTextFlags != 0) {
            // read primaryText.length() > 0
            boolean hasPrimaryText = ((primaryText != null) ? primaryText.length() : 0) > 0;
            if (primaryTextFlags != 0) {
                dirtyFlags |= hasPrimaryText ? 0x1000L : 0x800L;
            }
            // Null and empty text both hide the view. For example, primaryText "" has length 0 and
            // becomes GONE, while "Off" has length 3 and stays VISIBLE.
            primaryTextViewVisibility = hasPrimaryText ? View.VISIBLE : View.GONE;
        }
        long secondaryTextFlags = dirtyFlags & 0x50L;
        if (secondaryTextFlags != 0) {
            // read secondaryText.length() > 0
            boolean hasSecondaryText = ((secondaryText != null) ? secondaryText.length() : 0) > 0;
            if (secondaryTextFlags != 0) {
                dirtyFlags |= hasSecondaryText ? 0x400L : 0x200L;
            }
            // The secondary line follows the same rule: null or empty text means GONE.
            secondaryTextViewVisibility = hasSecondaryText ? View.VISIBLE : View.GONE;
        }
        long enabledFlagFlags = dirtyFlags & 0x60L;
        if (enabledFlagFlags != 0) {
            // read enabledFlag == null
            enabledFlagJavaLangObjectNull = ((enabledFlag) == (null));
            if (enabledFlagFlags != 0) {
                if (enabledFlagJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // A null enabledFlag counts as enabled, so a row with no flag stays usable and only an
        // explicit false disables it.
        long enabledFlags = dirtyFlags & 0x60L;
        if (enabledFlags != 0) {
            // read enabledFlag == null ? true : enabledFlag.booleanValue()
            enabled = ((enabledFlagJavaLangObjectNull) ? (true) : (enabledFlag.booleanValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is attached only on a full rebind because the listener object
            // never changes.
            this.rootLayout.setOnClickListener(this.callbackListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The entries refresh only when items changes or on a full rebind.
            AbsSpinnerBindingAdapter.setEntries(this.spinner, items);
        }
        if (enabledFlags != 0) {
            // The same enabled value applies to the spinner and both labels.
            this.spinner.setEnabled(enabled);
            this.primaryTextView.setEnabled(enabled);
            this.secondaryTextView.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // The spinner's listener is set again whenever the presenter or the icon changes, with
            // the unboxed icon passed alongside the presenter.
            BindingAdapters.setSpinnerListener(this.spinner, androidxDatabindingViewDataBindingSafeUnboxIconRes, presenter);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextBindingAdapter.setText(this.primaryTextView, primaryText);
            this.primaryTextView.setVisibility(primaryTextViewVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextBindingAdapter.setText(this.secondaryTextView, secondaryText);
            this.secondaryTextView.setVisibility(secondaryTextViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SettingItem presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // The flag is true when a presenter exists, so a click with no presenter does nothing.
        // sourceId is not checked, and the only callback created uses id 1.
        if (presenterJavaLangObjectNull) {
            presenter.onClick();
        }
    }
    // dirty flag mapping
    //   flag 0 (0x1L): items
    //   flag 1 (0x2L): presenter
    //   flag 2 (0x4L): iconRes
    //   flag 3 (0x8L): primaryText
    //   flag 4 (0x10L): secondaryText
    //   flag 5 (0x20L): enabledFlag
    //   flag 6 (0x40L): invalidate all
}
