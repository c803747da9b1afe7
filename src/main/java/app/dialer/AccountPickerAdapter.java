/*
 * Backs a list-style picker of contact sync accounts, each held as a Triple of display name,
 * content description and icon drawable. The constructor takes one snapshot of the accounts from
 * the contacts manager, and getView fills a reusable cell from the Triple at each position.
 */
package app.dialer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltario.R;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.Collection;

import org.linphone.LinphoneApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPickerAdapter extends BaseAdapter {
    /**
     * Raw list of Triple items, filled only in the constructor and not refreshed afterwards.
     */
    private ArrayList accounts;

    public AccountPickerAdapter() {
        ArrayList accounts = new ArrayList();
        this.accounts = accounts;
        // Copies the elements into this adapter's own list, so later changes to the manager's
        // collection do not show up here.
        accounts.addAll((Collection) LinphoneApplication.Companion.getCoreContext().getContactsManager().getSyncAccounts());
    }

    @Override
    public Triple getItem(int i) {
        Object obj = this.accounts.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "accounts[position]");
        return (Triple) obj;
    }

    @Override
    public int getCount() {
        return this.accounts.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, since the list is never reordered after construction.
        return (long) i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_sync_account_picker_cell, parent, false);
            Intrinsics.checkNotNullExpressionValue(convertView, "from(parent.context).inf…cker_cell, parent, false)");
        }
        Triple account = getItem(i);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.account_icon);
        imageView.setImageDrawable((Drawable) account.getThird());
        imageView.setContentDescription((CharSequence) account.getSecond());
        ((TextView) convertView.findViewById(R.id.account_name)).setText((CharSequence) account.getFirst());
        return convertView;
    }
}
