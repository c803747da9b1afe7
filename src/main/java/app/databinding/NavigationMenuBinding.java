package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chat.ChatViewModel;
import menu.MenuModel;

/**
 * Abstract base for the navigation menu. Subclasses set the menu model and the nav handler.
 */
public abstract class NavigationMenuBinding extends ViewDataBinding {
    // views
    public final ImageView menuIcon;
    public final android.widget.LinearLayout menuContainer;
    // variables
    protected View.OnClickListener mSecondClickListener;
    protected MenuModel mMenuModel;
    protected View.OnClickListener mFirstClickListener;
    protected ChatViewModel mNavHandler;

    /**
     * menuIcon comes before menuContainer. Callers must keep this order.
     */
    protected NavigationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menuIcon
        , android.widget.LinearLayout menuContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.menuContainer = menuContainer;
    }

    public abstract void setNavHandler(ChatViewModel navHandler);

    public abstract void setMenuModel(MenuModel menuModel);

}
