/*
 * Declares the views of a drawer layout holding two fragment containers and two included bindings,
 * plus two view model slots. The constructor only stores the views it is given and passes the
 * local field count to ViewDataBinding; a subclass implements the setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.chat.ChatViewModel;
import app.main.MainViewModel2;

public abstract class SettingsDrawerBinding extends ViewDataBinding {
  /**
   * Protected so a subclass can read them; nothing in this class assigns either field.
   */
  protected ChatViewModel contactsViewModel;

  protected MainViewModel2 settingsViewModel;

  /**
   * Included bindings, exposed as public final fields for direct access by callers.
   */
  public final ToggleBinding contentBinding;

  public final MainLayoutBinding navigationBinding;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  public final RelativeLayout rootLayout;

  public final FragmentContainerView contactsFragmentContainer;

  public final FragmentContainerView settingsFragmentContainer;

  protected SettingsDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleBinding contentBinding, MainLayoutBinding navigationBinding,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, RelativeLayout rootLayout,
      FragmentContainerView contactsFragmentContainer,
      FragmentContainerView settingsFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.navigationBinding = navigationBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.rootLayout = rootLayout;
    this.contactsFragmentContainer = contactsFragmentContainer;
    this.settingsFragmentContainer = settingsFragmentContainer;
  }

  /**
   * Only declared here; this class defines no variable ids or rebind behavior for these models.
   */
  public abstract void setSettingsViewModel(MainViewModel2 settingsViewModel);

  public abstract void setContactsViewModel(ChatViewModel contactsViewModel);
}
