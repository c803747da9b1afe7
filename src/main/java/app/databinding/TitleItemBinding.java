package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import menu.MenuModel;
import org.linphone.views.MarqueeTextView;
import app.view.BindingAdapters;

/**
 * Binds one MenuModel to an icon and a single "title - subtitle" line. No LiveData or observables
 * are registered, so only setItem or invalidateAll schedule a rebind.
 */
public class TitleItemBinding extends BaseViewModelBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;

    private final ImageView iconView;

    private final MarqueeTextView titleView;

    private long mDirtyFlags;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (MarqueeTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and setItem sets 0x1. Both fall inside the 0x3 mask that
            // executeBindings tests.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 37 must match the id passed to notifyPropertyChanged in setItem. Any other id returns
        // false.
        if (37 == variableId) {
            setItem((MenuModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MenuModel item) {

        this.viewModel = item;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {


        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        java.lang.String titleAndroidInterfaceTitleGetValue = null;
        int imageTintColor = 0;
        int imageIconRes = 0;

        java.lang.String titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = null;
        java.lang.String titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistIdAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = null;




        MenuModel item = viewModel;
        java.lang.String titleAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = null;


        if ((dirtyFlags & 0x3L) != 0) {





                // With no item, icon resource and tint stay 0. String concatenation turns each
                // null part into "null", so the title line reads "null - null".
                if (item != null) {

                    imageTintColor = item.getTintColor();
                    // read item.iconRes
                    imageIconRes = item.getIconRes();
                    // read item.title
                    titleAndroidInterfaceTitleGetValue = item.getTitle();
                    // read item.subtitle
                    titleAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = item.getSubtitle();

                }


                // Null parts become "null" here too: a title "Home" with no subtitle gives "Home -
                // null".
                titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = ((titleAndroidInterfaceTitleGetValue) + (" - "));

                // read (item.title) + (" - ") + (item.subtitle)
                titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistIdAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId = ((titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId) + (titleAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId));


        }
        if ((dirtyFlags & 0x3L) != 0) {



            BindingAdapters.setIconResource(this.iconView,
                    imageIconRes);
            BindingAdapters.setIconTint(this.iconView,
                    imageTintColor);
            TextBindingAdapter.setText(this.titleView,
                    titleAndroidInterfaceTitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistIdAndroidInterfaceSubtitleGetValuePlaylistKindLocalAlbumIntentExtraPlaylistId);
        }
    }
}
