/*
 * Abstract binding for a dialer screen with a back icon, a keypad list, a scrollable number field
 * and a bottom row. Subclasses implement setters for a dialer view model and for three click
 * listeners covering delete, backspace and key presses; the values are held in the protected
 * fields. The constructor only stores the five resolved views in order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;

public abstract class DialerBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView keypadList;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final EditText numberField;
    @NonNull
    public final LinearLayout bottomRow;
    protected DialerViewModel mViewModel;

    protected View.OnClickListener mOnDeleteClickListener;

    protected View.OnClickListener mOnBackspaceListener;

    protected View.OnClickListener mOnKeyClickListener;

    protected DialerBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, RecyclerView keypadList, HorizontalScrollView scrollView, EditText numberField, LinearLayout bottomRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.keypadList = keypadList;
        this.scrollView = scrollView;
        this.numberField = numberField;
        this.bottomRow = bottomRow;
    }

    /**
     * All three listener setters are abstract, so which view each listener is attached to, and
     * when, is decided by the subclass.
     */
    public abstract void setOnDeleteClickListener(@Nullable android.view.View.OnClickListener onDeleteClickListener);

    public abstract void setOnBackspaceListener(@Nullable android.view.View.OnClickListener onBackspaceListener);

    public abstract void setOnKeyClickListener(@Nullable android.view.View.OnClickListener onKeyClickListener);

    public abstract void setViewModel(@Nullable DialerViewModel viewModel);

}
