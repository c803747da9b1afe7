/*
 * Binds the payment-method chooser layout. The public constructor maps the inflated view tree into
 * a 23-slot array, and the private constructor hands those views to the base class and keeps the
 * root. executeBindings then fills the website and policies texts with HTML from string resources.
 * Nothing here is observable, so the only rebind trigger is invalidateAll, which marks a single
 * dirty bit: the texts are written on the first pass and again only after another invalidateAll.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltario.R;

import adapters.TextBindingAdapter;

public class PaymentMethodsBinding extends PaymentMethodsBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 through 22 of the bindings array; slot 0 is the root, and slots 1
     * and 2 hold views located by their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    private long dirtyFlags;

    public PaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // 23 slots: the root, two tagged views and the 20 ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @Nullable Object[] bindings) {
        // Each cast must match the view type at that slot; if a layout change puts a different
        // view type at an index, this throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[12],
                (ImageView) bindings[16], (ImageView) bindings[20], (ImageView) bindings[4],
                (ConstraintLayout) bindings[13], (TextView) bindings[6], (ConstraintLayout) bindings[5],
                (TextView) bindings[10], (ConstraintLayout) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[11], (ImageView) bindings[19], (ImageView) bindings[15],
                (TextView) bindings[18], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[21],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[14],
                (ProgressBar) bindings[22], (ConstraintLayout) bindings[3]);
        // Starts with every bit set; invalidateAll below narrows it to 0x1 so the first pass
        // writes both texts.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.websiteText.setTag(null);
        this.policiesText.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        // The base class was given 0 local fields, so nothing is registered and no field change
        // can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting the flags under the lock means an invalidate that arrives during
        // binding is kept for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Html.fromHtml turns markup in the resource into styled text, so the tags render as
            // formatting instead of appearing literally.
            TextBindingAdapter.setText(this.websiteText, Html.fromHtml(this.websiteText.getResources().getString(R.string.www_telz_com)));
            TextBindingAdapter.setText(this.policiesText, Html.fromHtml(this.policiesText.getResources().getString(R.string.read_about_payment_processing_policies)));
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.creditCard, 5);
        sViewsWithIds.put(R.id.card_title, 6);
        sViewsWithIds.put(R.id.imageCards, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.googlePayBtn, 9);
        sViewsWithIds.put(R.id.googlePay, 10);
        sViewsWithIds.put(R.id.imageGoogle, 11);
        sViewsWithIds.put(R.id.arrow2, 12);
        sViewsWithIds.put(R.id.btnPayPal, 13);
        sViewsWithIds.put(R.id.paypal, 14);
        sViewsWithIds.put(R.id.imagePayPal, 15);
        sViewsWithIds.put(R.id.arrow3, 16);
        sViewsWithIds.put(R.id.inAppBtn, 17);
        sViewsWithIds.put(R.id.inApp, 18);
        sViewsWithIds.put(R.id.imageInApp, 19);
        sViewsWithIds.put(R.id.arrow4, 20);
        sViewsWithIds.put(R.id.inapp_progress_layout, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }
}
