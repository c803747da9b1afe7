/*
 * Exposes the PDF viewer layout's page pager and top-bar fragment container as final fields. It
 * also declares the setter through which an implementing subclass receives the TextViewerViewModel
 * for the pages.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import textviewer.TextViewerViewModel;

/**
 * Base of the PDF viewer binding: the pages and the top bar container; the viewer model is its
 * variable.
 */
public abstract class PdfViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pdfViewPager;

    @NonNull
    public final FragmentContainerView topBarFragment;

    @Nullable
    protected TextViewerViewModel pdfModel;

    protected PdfViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 pdfViewPager, FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfViewPager = pdfViewPager;
        this.topBarFragment = topBarFragment;
    }

    /**
     * pdfModel starts null and is only declared here; storing the model and rebinding are left to
     * the subclass.
     */
    public abstract void setPdfModel(@Nullable TextViewerViewModel pdfModel);
}
