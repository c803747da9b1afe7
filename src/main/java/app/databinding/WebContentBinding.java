/*
 * Base binding for a screen with a WebView below a header of four icons, two plain views, a title
 * and a linear layout. It only stores views; it has no bound variables or setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  public final ImageView mBackPressed;

  public final ImageView mClear;

  public final ImageView callsBtn;

  public final ImageView phonesBtn;

  public final View callsLine;

  public final View paymentsLine;

  public final TextView mTitle;

  public final LinearLayout line;

  public final ConstraintLayout rootLayout;

  public final WebView webView;

  /**
   * Ten views arrive in a fixed order. Several share the ImageView or View type, so a misordered
   * call compiles yet assigns views to the wrong fields.
   */
  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBackPressed, ImageView mClear, ImageView callsBtn, ImageView phonesBtn,
      View callsLine, View paymentsLine, TextView mTitle, LinearLayout line,
      ConstraintLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackPressed = mBackPressed;
    this.mClear = mClear;
    this.callsBtn = callsBtn;
    this.phonesBtn = phonesBtn;
    this.callsLine = callsLine;
    this.paymentsLine = paymentsLine;
    this.mTitle = mTitle;
    this.line = line;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }
}
