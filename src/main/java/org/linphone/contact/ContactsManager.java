package org.linphone.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;

import kotlin.Triple;

import org.linphone.core.Core;
import org.linphone.core.Friend;

import java.util.ArrayList;
import java.util.List;

/** The app's view of contacts: the core's friends and the device accounts that sync contacts. */
public final class ContactsManager {
  private final Context context;
  private final Core core;
  private String selectedRefKey = "";

  public ContactsManager(Context context, Core core) {
    this.context = context;
    this.core = core;
  }

  /** The native contact shown on screen ("" when none). */
  public void setSelectedRefKey(String refKey) {
    selectedRefKey = refKey;
  }

  /** The friend made from the native contact with this id; null if there is none. */
  public Friend findFriendById(String id) {
    for (Friend friend : core.getDefaultFriendList().getFriends()) {
      if (id.equals(friend.getRefKey())) {
        return friend;
      }
    }
    return null;
  }

  /** Device accounts that sync contacts, as (account name, account type, authenticator icon). */
  public List<Triple<String, String, Drawable>> getSyncAccounts() {
    List<Triple<String, String, Drawable>> list = new ArrayList<>();
    AccountManager accountManager = AccountManager.get(context);
    for (AuthenticatorDescription authenticator : accountManager.getAuthenticatorTypes()) {
      for (Account account : accountManager.getAccountsByType(authenticator.type)) {
        if (ContentResolver.getIsSyncable(account, ContactsContract.AUTHORITY) > 0) {
          Drawable icon = context.getPackageManager().getDrawable(authenticator.packageName, authenticator.iconId, null);
          list.add(new Triple<>(account.name, account.type, icon));
        }
      }
    }
    return list;
  }
}
