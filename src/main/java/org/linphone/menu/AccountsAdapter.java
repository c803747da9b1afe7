/*
 * Backs a list view with the core's SIP accounts. The account array is fetched from the core anew
 * for each count, item and row call rather than cached. Each row reuses a recycled TextView when
 * one is given and shows the account's identity URI.
 */
package org.linphone.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.linphone.CoreHolder;
import org.linphone.core.Core;
import org.linphone.core.ProxyConfig;

/** The core's SIP accounts; each row's tag is its index (as text). */
public class AccountsAdapter extends BaseAdapter {
    private final Context context;

    public AccountsAdapter(Context context) {
        this.context = context;
    }

    private ProxyConfig[] accounts() {
        Core core = CoreHolder.getCore();
        // With no core yet, an empty array makes the list show zero rows instead of reaching a
        // null core.
        return core == null ? new ProxyConfig[0] : core.getProxyConfigList();
    }

    @Override
    public int getCount() {
        return accounts().length;
    }

    @Override
    public Object getItem(int position) {
        return accounts()[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, matching the tag set in getView.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(accounts()[position].getIdentityAddress().asStringUriOnly());
        // The tag is the position as text, e.g. "2", so a click handler reading it must parse it
        // back to an index.
        row.setTag(String.valueOf(position));
        return row;
    }
}
