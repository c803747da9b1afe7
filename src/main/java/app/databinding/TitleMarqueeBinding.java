/*
 * Abstract binding base that holds an icon and two MarqueeTextView fields for a title and a
 * subtitle, with a TitleViewModel as bindable state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.TitleViewModel;
import org.linphone.views.MarqueeTextView;

public abstract class TitleMarqueeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MarqueeTextView titleText;
    @NonNull
    public final MarqueeTextView subtitleText;

    @Bindable
    protected TitleViewModel mViewModel;

    /**
     * titleText and subtitleText share a type, so their argument order has to match the layout.
     */
    protected TitleMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                  MarqueeTextView titleText, MarqueeTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
