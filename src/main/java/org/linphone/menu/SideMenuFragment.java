/*
 * Runs the app's left navigation drawer: a fixed list of entries that start activities, the
 * default SIP account with a balance read from shared preferences, and a list of extra accounts
 * when there are several. The host must pass in the drawer through setMenuLayouts before
 * setMenuOpen or closeMenu have any effect. onCreateView must have run before refresh or open
 * calls, since they use the views it looks up. Each open or close recheck unread support messages
 * and a stored "possible_gift" entry, and may swap in a rebuilt adapter with a bonus entry or a
 * badge icon. Quitting is handed to a QuitListener.
 */
package org.linphone.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.taltario.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.AccountManager;
import org.linphone.CoreHolder;
import org.linphone.MyContactWebActivity;
import org.linphone.MyInviteActivity;
import org.linphone.MyMoreActivity;
import org.linphone.MyPaymentMethodActivity;
import org.linphone.MyRatesWebActivity;
import org.linphone.MySettingsActivity;
import org.linphone.SessionManager;
import org.linphone.activities.DialogHelper;
import org.linphone.core.Core;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.recording.RecordingsActivity;
import org.linphone.settings.AccountSettings;
import org.linphone.settings.SettingsActivity;
import org.linphone.utils.DisplayNameUtils;

/**
 * The fragment holds no drawer of its own; drawerLayout and menuLayout stay null until the host
 * calls setMenuLayouts.
 */
public class SideMenuFragment extends Fragment {
    private DrawerLayout drawerLayout;
    private RelativeLayout menuLayout;

    private ListView itemList, accountsList;

    private RelativeLayout defaultAccountLayout;
    /**
     * Optional; if it is not set, tapping the quit row does nothing.
     */
    private QuitListener quitListener;
    /**
     * Acts as a one-shot flag: setMenuOpen shows the gift dialog only while this equals 1, then
     * resets it to 0 so later opens do not show the dialog again.
     */
    private int giftPending = 0;

    /**
     * Callback the host supplies to handle the quit row, since the fragment does not end the app
     * itself.
     */
    public interface QuitListener {
        void onQuit();
    }

    /**
     * Fills the default-account header from the core's default proxy config and the stored
     * balance; when the session is not ready or there is no core, it only makes the header visible
     * and leaves its old contents.
     */
    private void displayMainAccount() {
        defaultAccountLayout.setVisibility(View.VISIBLE);

        ImageView status = defaultAccountLayout.findViewById(R.id.main_account_status);
        TextView address = defaultAccountLayout.findViewById(R.id.main_account_address);
        TextView displayName = defaultAccountLayout.findViewById(R.id.main_account_display_name);
        // Everything below, the balance included, depends on this check, so the balance is not
        // refreshed before the session and core exist.
        if (SessionManager.isReady() && CoreHolder.getCore() != null) {
            ProxyConfig proxyConfig = CoreHolder.getCore().getDefaultProxyConfig();

            // With no default proxy config the header shows the "no account" label and its click
            // listener is cleared, so a tap does not open settings for an account that does not
            // exist.
            if (proxyConfig == null) {
                displayName.setText(getString(R.string.no_account));
                status.setVisibility(View.GONE);
                address.setText("");
                defaultAccountLayout.setOnClickListener(null);
            } else {
                address.setText(proxyConfig.getIdentityAddress().asStringUriOnly());
                displayName.setText(DisplayNameUtils.getDisplayName(proxyConfig.getIdentityAddress()));

                // The state icon is set but the view is then hidden, so the registration state is
                // not shown here.
                status.setImageResource(getStateIcon(proxyConfig.getState()));
                status.setVisibility(View.GONE);

                // A resource flag lets a build turn off opening account settings from the header;
                // the host activity must be a DialogHelper for the cast in the listener to work.
                if (!getResources().getBoolean(R.bool.disable_accounts_settings_from_side_menu)) {
                    defaultAccountLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((DialogHelper) getActivity()).displayAccountSettings(
                                    AccountSettings.getInstance().getDefaultAccountIndex());
                        }
                    });
                }
            }


            Log.e("LinphoneActivity", "displayMainAccount refresh()");

            defaultAccountLayout.setVisibility(View.GONE);

            // requireView fails if the fragment has no view yet, so this path needs onCreateView
            // to have run.
            TextView balanceText = requireView().findViewById(R.id.menu_balance);
            balanceText.setVisibility(View.VISIBLE);

            try {
                // The balance is stored as a JSON string; the default "0" is not a JSON object, so
                // with no stored balance the parse throws, is logged, and the text keeps whatever
                // it showed before.
                String balance = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("balance", "0");
                balanceText.setText(AccountManager.formatBalance(new JSONObject(balance), false));
            } catch (JSONException e) {
                android.util.Log.e("LinphoneActivity", e.toString());
            }

            // The header ends up visible but disabled with the address hidden, so only the display
            // name and balance show.
            defaultAccountLayout.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);
            defaultAccountLayout.setEnabled(false);
        }
    }

    /**
     * Closes with no animation; like setMenuOpen it does nothing until setMenuLayouts has been
     * called.
     */
    public void closeMenu() {
        setMenuOpen(false, false);
    }

    /**
     * Rebuilds the account list, then always refreshes the default-account header, so callers get
     * both in one call.
     */
    public void refreshAccountsList() {
        Core core = CoreHolder.getCore();

        // The secondary list appears only with two or more proxy configs; with one or none it is
        // hidden and only the default header remains.
        if (core != null && core.getProxyConfigList() != null && core.getProxyConfigList().length > 1) {
            accountsList.setVisibility(View.VISIBLE);
            accountsList.setAdapter(new AccountsAdapter(getActivity()));

            accountsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (view != null && view.getTag() != null) {
                        // The row's tag is read as the integer account index that is passed to the
                        // host's account settings screen.
                        int accountIndex = Integer.parseInt(view.getTag().toString());
                        ((DialogHelper) getActivity()).displayAccountSettings(accountIndex);
                    }
                }
            });
        } else {
            accountsList.setVisibility(View.GONE);
        }
        displayMainAccount();
    }

    /**
     * Returns false rather than failing when setMenuLayouts has not been called yet.
     */
    public boolean isMenuOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the menu and wires its listeners; the order of entries here is the order later
        // copied by setMenuOpen when it rebuilds the adapter.
        View view = inflater.inflate(R.layout.side_menu, container, false);

        itemList = view.findViewById(R.id.item_list);
        List<SideMenuItem> items = new ArrayList<>();

        // Items match on their localized label, so the click handler and setMenuOpen compare
        // against these same string resources.
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_add_credit), R.drawable.my_dollar));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_rates), R.drawable.menu));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_settings), R.drawable.menu_options));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_invite_friends), R.drawable.menu_default));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_recordings), R.drawable.menu_recordings));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_contact_us), R.drawable.menu_about));
        items.add(new SideMenuItem(getResources().getString(R.string.my_menu_more), R.drawable.menu));

        itemList.setAdapter(new SideMenuAdapter(getActivity(), R.layout.side_menu_item_cell, items));
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches by comparing the tapped item's string form with each label; at most
                // one branch matches a given label, and an unknown label does nothing.
                String item = itemList.getAdapter().getItem(position).toString();
                // The bonus entry only exists after setMenuOpen has inserted it at the top of the
                // list.
                if (item.equals(getString(R.string.my_menu_get_bonus))) {
                    try {
                        // The gift entry is expected as
                        // {"data":{"gift_display":number,"currency_display":string}}; JSON and
                        // null-pointer failures are both logged and swallowed, so a missing or
                        // malformed gift only skips the dialog.
                        String possibleGiftString = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("possible_gift", null);
                        JSONObject gift = new JSONObject(possibleGiftString);

                        Double giftDisplay = gift.getJSONObject("data").getDouble("gift_display");
                        String currencyDisplay = gift.getJSONObject("data").getString("currency_display");

                        org.linphone.core.tools.Log.e("LinphoneActivity", "Gift = " + giftDisplay.toString());

                        // A gift of zero or less shows no dialog even though the entry was tapped.
                        if (giftDisplay > 0) {
                            DialogHelper.getInstance().showGiftDialog(giftDisplay, currencyDisplay);
                        }

                    } catch (JSONException e) {
                        Log.e("LinphoneActivity", "possible gift no defined");
                    } catch (NullPointerException e) {
                        Log.e("LinphoneActivity", "possible gift no defined");
                    }
                }

                if (item.equals(getString(R.string.my_menu_add_credit))) {
                    // Unlike the other entries this uses the shared DialogHelper instance as the
                    // context instead of getActivity().
                    Intent newActivity = new Intent(DialogHelper.getInstance(), MyPaymentMethodActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_rates))) {
                    Intent newActivity = new Intent(getActivity(), MyRatesWebActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_settings))) {
                    Intent newActivity = new Intent(getActivity(), MySettingsActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_recordings))) {
                    Intent newActivity = new Intent(getActivity(), RecordingsActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_invite_friends))) {
                    Intent newActivity = new Intent(getActivity(), MyInviteActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_contact_us))) {
                    Intent newActivity = new Intent(getActivity(), MyContactWebActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals(getString(R.string.my_menu_more))) {
                    Intent newActivity = new Intent(getActivity(), MyMoreActivity.class);
                    startActivity(newActivity);
                }

                if (item.equals("test_settings")) {
                    Intent newActivity = new Intent(getActivity(), SettingsActivity.class);
                    startActivity(newActivity);
                }
            }
        });

        // These views are looked up after the item list is wired but before any refresh, so
        // refreshAccountsList and displayMainAccount can use them.
        accountsList = view.findViewById(R.id.accounts_list);
        defaultAccountLayout = view.findViewById(R.id.default_account);

        RelativeLayout quit = view.findViewById(R.id.side_menu_quit);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitListener != null) {
                    quitListener.onQuit();
                }
            }
        });
        return view;
    }

    /**
     * Can be called at any time; the quit row reads the field on each click.
     */
    public void setQuitListener(QuitListener listener) {
        quitListener = listener;
    }

    /**
     * Must be called before setMenuOpen, closeMenu or isMenuOpen can act on the drawer.
     */
    public void setMenuLayouts(DrawerLayout drawerLayout, RelativeLayout menuLayout) {
        this.drawerLayout = drawerLayout;
        this.menuLayout = menuLayout;
    }

    /**
     * Besides opening or closing the drawer, this refreshes the gift dialog, bonus entry and
     * support badge, so each toggle keeps the menu in line with stored state.
     */
    public void setMenuOpen(boolean open, boolean withAnimation) {

        // Without both layouts the call is a no-op, including the menu refresh below.
        if (drawerLayout != null && menuLayout != null) {
            if (open) {
                drawerLayout.openDrawer(menuLayout, withAnimation);
            } else {
                drawerLayout.closeDrawer(menuLayout, withAnimation);
            }

            // Read on each toggle, so a gift saved elsewhere shows up on the next open or close.
            String possibleGiftString = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("possible_gift", null);

            // Rebuild the menu when there is a pending gift or new support messages, or when an
            // earlier badge or bonus entry must be removed
            if ((AccountManager.getInstance().getUnreadSupportMessages() != null
                    && AccountManager.getInstance().getUnreadSupportMessages() >= 1) || possibleGiftString != null
                    || menuHasBadges()) {

                // The dialog path needs both a positive gift and giftPending equal to 1; e.g.
                // gift_display 5.0 with giftPending 1 shows the dialog once and sets giftPending
                // to 0, so the next open skips it.
                if (possibleGiftString != null) {
                    try {

                        JSONObject gift = new JSONObject(possibleGiftString);

                        Double giftDisplay = gift.getJSONObject("data").getDouble("gift_display");
                        String currencyDisplay = gift.getJSONObject("data").getString("currency_display");

                        org.linphone.mediastream.Log.e("Gift = " + giftDisplay.toString());

                        if (giftDisplay > 0 && giftPending == 1) {
                            DialogHelper.getInstance().showGiftDialog(giftDisplay, currencyDisplay);
                            giftPending = 0;
                        }

                    } catch (JSONException e) {
                        Log.e("LinphoneActivity", "possible gift no defined");
                    } catch (NullPointerException e) {
                        Log.e("LinphoneActivity", "possible gift no defined");
                    }
                }

                // A new list is built and a fresh adapter is set instead of editing the current
                // adapter in place.
                List<SideMenuItem> itemsMenuItem = new ArrayList<>();

                // The bonus entry goes first only when it is not already at position 0, so
                // repeated opens with the same gift do not stack duplicates.
                if (possibleGiftString != null && !itemList.getAdapter().getItem(0).toString().equals(getResources().getString(R.string.my_menu_get_bonus))) {
                    itemsMenuItem.add(0, new SideMenuItem(getResources().getString(R.string.my_menu_get_bonus), R.drawable.led_connected));
                }


                // Copies each current entry in order, dropping the bonus entry when the gift is
                // gone and setting the contact entry's icon from the unread count.
                for (int i = 0; i < itemList.getAdapter().getCount(); i++) {

                    // Example: with 2 unread messages the contact entry gets the new-message icon;
                    // after they are read the count is 0, menuHasBadges still sees that icon, so
                    // the menu is rebuilt once more and the icon goes back to menu_about.
                    if ((AccountManager.getInstance().getUnreadSupportMessages() != null
                            && AccountManager.getInstance().getUnreadSupportMessages() >= 1)
                            && itemList.getAdapter().getItem(i).toString().equals(getResources().getString(R.string.my_menu_contact_us))) {

                        itemsMenuItem.add(new SideMenuItem(getResources().getString(R.string.my_menu_contact_us), R.drawable.my_menu_support_new_message));
                    } else {
                        // The adapter's items are cast to SideMenuItem, so any adapter set on
                        // itemList must hold SideMenuItem objects.
                        SideMenuItem existingItem = (SideMenuItem) itemList.getAdapter().getItem(i);
                        if (possibleGiftString == null && existingItem.name.equals(getResources().getString(R.string.my_menu_get_bonus))) {
                            continue;
                        }
                        // The plain icon is restored for the contact entry, which clears a badge
                        // left from an earlier rebuild.
                        int icon = existingItem.name.equals(getResources().getString(R.string.my_menu_contact_us))
                                ? R.drawable.menu_about : existingItem.iconResource;
                        itemsMenuItem.add(new SideMenuItem(existingItem.name, icon));
                    }
                }


                SideMenuItem existingItem = (SideMenuItem) itemList.getAdapter().getItem(0);
                // The new adapter replaces the old one at the end, so the ListView shows the
                // rebuilt entries from then on.
                ListAdapter adapter = new SideMenuAdapter(getActivity(), R.layout.side_menu_item_cell, itemsMenuItem);

                View cell = adapter.getView(0, null, null);

                TextView itemName = cell.findViewById(R.id.item_name);
                itemName.setText("ccc");
                itemList.setAdapter(adapter);
            }

        }
    }

    /**
     * Reports whether the current list still has a support badge or a bonus entry, so setMenuOpen
     * rebuilds to remove them even when nothing new is pending; it returns true on the first
     * match.
     */
    private boolean menuHasBadges() {
        ListAdapter adapter = itemList.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SideMenuItem item = (SideMenuItem) adapter.getItem(i);
            if (item.iconResource == R.drawable.my_menu_support_new_message
                    || item.name.equals(getString(R.string.my_menu_get_bonus))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a registration state to an LED icon; Ok, Progress and Failed each have their own icon,
     * and any other state, null included, gets the disconnected icon.
     */
    private int getStateIcon(RegistrationState state) {
        try {
            if (state == RegistrationState.Ok) {
                return R.drawable.led_connected;
            } else if (state == RegistrationState.Progress) {
                return R.drawable.led_inprogress;
            } else if (state == RegistrationState.Failed) {
                return R.drawable.led_error;
            } else {
                return R.drawable.led_disconnected;
            }
        } catch (Exception e) {
            org.linphone.core.tools.Log.e(e);
        }
        return R.drawable.led_disconnected;
    }
}
