/*
 * Binds the about screen: one AboutInfo and three click listeners become two formatted version
 * texts and the click handlers of three text buttons. Each setter stores its value, sets one dirty
 * bit and asks for a rebind. executeBindings later takes and clears those bits under the object
 * lock and updates only the views whose inputs changed. Bit 0x10 stands for a full rebind;
 * invalidateAll sets it, and the constructor calls invalidateAll so the first pass fills every
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.about.AboutInfo;
import adapters.TextBindingAdapter;

import com.taltario.R;

public class AboutBinding extends BaseAboutBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no bound expression, keyed to their slot in the bindings
     * array: the top bar goes to slot 6 and the back button to slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.back, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView versionView;
    private final TextView sdkVersionView;
    private final TextView supportButton;
    private final TextView websiteButton;
    private final TextView licenseButton;
    // runtime
    private long dirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: 0 is the root, 1 to 5 are the bound text views, and 6 and 7 are
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, so onFieldChange never has
        // a change to report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each tag is cleared once its view has been taken from the bindings array.
        this.rootLayout.setTag(null);
        this.versionView = (TextView) bindings[1];
        this.versionView.setTag(null);
        this.sdkVersionView = (TextView) bindings[2];
        this.sdkVersionView.setTag(null);
        this.supportButton = (TextView) bindings[3];
        this.supportButton.setTag(null);
        this.websiteButton = (TextView) bindings[4];
        this.websiteButton.setTag(null);
        this.licenseButton = (TextView) bindings[5];
        this.licenseButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills both texts and attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, because that bit is in every mask used by
                // executeBindings and already forces every view to refresh.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Each id is matched against a known variable id. An unknown id changes nothing and
            // returns false, and a value of the wrong type fails at the cast.
            if (151 == variableId) {
                setLicenseClickListener((View.OnClickListener) variable);
            }
            else if (84 == variableId) {
                setSupportClickListener((View.OnClickListener) variable);
            }
            else if (148 == variableId) {
                setAboutInfo((AboutInfo) variable);
            }
            else if (105 == variableId) {
                setWebsiteClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSupportClickListener(View.OnClickListener SupportClickListener) {
        // The support listener owns bit 0x2. The flag update takes the same lock as
        // executeBindings, so a change made during a pass is never lost between the read and the
        // reset.
        this.supportClickListener = SupportClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setWebsiteClickListener(View.OnClickListener WebsiteClickListener) {
        // The website listener owns bit 0x8.
        this.websiteClickListener = WebsiteClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setAboutInfo(AboutInfo AboutInfo) {
        // The about info owns bit 0x4.
        this.aboutInfo = AboutInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setLicenseClickListener(View.OnClickListener LicenseClickListener) {
        // The license listener owns bit 0x1.
        this.licenseClickListener = LicenseClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during the pass
        // sets fresh bits, and the next pass picks them up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // licenseClickListener
        View.OnClickListener licenseClickListener = this.licenseClickListener;
        // supportClickListener
        View.OnClickListener supportClickListener = this.supportClickListener;
        // aboutInfo
        AboutInfo aboutInfo = this.aboutInfo;
        // websiteClickListener
        View.OnClickListener websiteClickListener = this.websiteClickListener;
        // formatted app version
        String versionText = null;
        // formatted SDK version
        String sdkVersionText = null;
        // 0x12
        long dirtyFlagsAx12 = dirtyFlags & 0x12L;
        // (dirtyFlags & 0x12)
        boolean dirtyFlagsAx12JavaLangLongZero = false;
        // 0x11
        long dirtyFlagsAx11 = dirtyFlags & 0x11L;
        // (dirtyFlags & 0x11)
        boolean dirtyFlagsAx11JavaLangLongZero2 = false;
        // 0x14
        long dirtyFlagsAx14 = dirtyFlags & 0x14L;
        // (dirtyFlags & 0x14)
        boolean dirtyFlagsAx14JavaLangLongZero = false;

        // Each mask pairs one variable's bit with the full-rebind bit: 0x12 is the support
        // listener, 0x11 the license listener, 0x14 the about info and 0x18 the website listener.
        // For example, after only setAboutInfo the bits are 0x4, so only the 0x14 test passes and
        // only the two version texts are rebuilt.
        dirtyFlagsAx12JavaLangLongZero = (dirtyFlagsAx12) != ((long) 0);
        dirtyFlagsAx11JavaLangLongZero2 = (dirtyFlagsAx11) != ((long) 0);
        dirtyFlagsAx14JavaLangLongZero = (dirtyFlagsAx14) != ((long) 0);
        if (dirtyFlagsAx14JavaLangLongZero) {
            String sdkVersion = null;
            String version = null;
            // A null AboutInfo leaves both values null, and String.format is still called with
            // those null arguments.
            if (aboutInfo != null) {
                sdkVersion = aboutInfo.getSdkVersion();
                version = aboutInfo.getAppVersion();
            }
            // The format strings are read through each target view's own resources.
            sdkVersionText = String.format(sdkVersionView.getResources().getString(R.string.about_liblinphone_sdk_version), sdkVersion);
            versionText = String.format(versionView.getResources().getString(R.string.about_version), version);
        }
        // 0x18
        long dirtyFlagsAx18 = dirtyFlags & 0x18L;
        // (dirtyFlags & 0x18)
        boolean dirtyFlagsAx18JavaLangLongZero = false;

        dirtyFlagsAx18JavaLangLongZero = (dirtyFlagsAx18) != ((long) 0);
        if (dirtyFlagsAx14JavaLangLongZero) {
            TextBindingAdapter.setText(this.versionView, versionText);
            TextBindingAdapter.setText(this.sdkVersionView, sdkVersionText);
        }
        if (dirtyFlagsAx18JavaLangLongZero) {

            // A null listener is assigned as it is, which leaves the button with no click handler.
            this.websiteButton.setOnClickListener(websiteClickListener);
        }
        if (dirtyFlagsAx12JavaLangLongZero) {

            this.supportButton.setOnClickListener(supportClickListener);
        }
        if (dirtyFlagsAx11JavaLangLongZero2) {

            this.licenseButton.setOnClickListener(licenseClickListener);
        }
    }
}
