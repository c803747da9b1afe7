/*
 * Binds a document viewer screen to a TextViewerViewModel, showing an included wait layout while
 * the model's wait-state LiveData says so. setPdfModel stores the model, marks bit 0x2 and
 * requests a rebind. A change of the observed LiveData marks 0x1 through onFieldChange, and
 * invalidateAll marks 0x4 and cascades to the wait layout. executeBindings copies and clears these
 * bits, re-reads and re-registers the wait state, passes it to setLoading, and then flushes the
 * wait layout's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import textviewer.TextViewerViewModel;

import com.taltario.R;

public class PdfViewBinding extends PdfViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private final WaitLayoutBinding waitLayout;

    private long dirtyFlags = -1L;

    public PdfViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the included wait layout, and 2 and 3 the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the wait-state LiveData registered under id 0.
        super(bindingComponent, root, 1
                , (ViewPager2) bindings[3]
                , (FragmentContainerView) bindings[2]);
        setContainedBinding(this.waitLayout = (WaitLayoutBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included wait layout also counts, so this reports true while either
        // binding has dirty flags.
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed source; other ids return false.
                return onChangeWaitState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWaitState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 148 routes to setPdfModel; other ids report false.
        if (148 == variableId) {
            setPdfModel((TextViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPdfModel(TextViewerViewModel pdfModel) {

        this.pdfModel = pdfModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewerViewModel pdfModel = this.pdfModel;
        LiveData pdfModelIsWaitState = null;
        Boolean pdfModelIsWaitStateBoolean = null;

        // All three bits lead to the same work, since the only output is the loading state.
        if ((dirtyFlags & 0x7L) != 0) {


            if (pdfModel != null) {
                // read pdfModel.waitState
                pdfModelIsWaitState = pdfModel.getWaitState();
            }
            // With a null model, null is registered, which stops observing any LiveData from a
            // previous model.
            updateLiveDataRegistration(0, pdfModelIsWaitState);


            if (pdfModelIsWaitState != null) {
                // read pdfModel.waitState.getValue()
                pdfModelIsWaitStateBoolean = (Boolean) pdfModelIsWaitState.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or value reaches setLoading as null, not false.
            this.waitLayout.setLoading(pdfModelIsWaitStateBoolean);
        }
        // Runs the wait layout's pending pass now, so the loading value just set takes effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Places wait_layout's binding into slot 1, inside the view in slot 0.
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{1}, new int[]{R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_fragment, 2);
        sViewsWithIds.put(R.id.pdf_view_pager, 3);
    }
}
