package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Framed web page: four edge images, two dividers, a title and a buttons row around a WebView. It
 * declares no bound variables; all ten views are final fields set once in the constructor.
 */
public abstract class WebContentBinding extends ViewDataBinding {
  public final ImageView topImage;

  public final ImageView bottomImage;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView titleText;

  public final LinearLayout buttonsLayout;

  public final ConstraintLayout rootLayout;

  public final WebView webView;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topImage, ImageView bottomImage, ImageView leftImage, ImageView rightImage,
      View topDivider, View bottomDivider, TextView titleText, LinearLayout buttonsLayout,
      ConstraintLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.buttonsLayout = buttonsLayout;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }
}
