/*
 * Renders side-menu entries from the ArrayAdapter's item list into rows. Each row is inflated from
 * the resource passed to the constructor, or a recycled row is reused.
 */
package org.linphone.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltario.R;

import java.util.List;

/** Side-menu rows (layout resource with item_name): the label with the icon before it. */
public class SideMenuAdapter extends ArrayAdapter<SideMenuItem> {
    private final int resource;

    public SideMenuAdapter(Context context, int resource, List<SideMenuItem> items) {
        super(context, resource, items);
        // Kept so getView can inflate the same layout the adapter was built with.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        SideMenuItem item = getItem(position);
        TextView name = row.findViewById(R.id.item_name);
        name.setText(item.name);
        // The icon goes at the start side at its intrinsic size. A resource id of 0 leaves the row
        // without an icon.
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResource, 0, 0, 0);
        return row;
    }
}
