/*
 * Feeds a RecyclerView of CallActions items through NumberViewHolder rows, handing every bound row
 * its position and the click callback supplied at construction. replaceItems swaps in a whole new
 * list and redraws all rows.
 */
package app.dialer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calls.CallActions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.linphone.core.Address;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends RecyclerView.Adapter {
    private Function2<? super Address, ? super Integer, Unit> clickListener;
    /**
     * Owned by the adapter; replaceItems copies into it rather than keeping the caller's list.
     */
    private final ArrayList items;

    public ContactAdapter(Function2<? super Address, ? super Integer, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "clickItem");
        this.items = new ArrayList();
        this.clickListener = function2;
    }

    public void bindItem(NumberViewHolder numberViewHolder, int i) {
        Intrinsics.checkNotNullParameter(numberViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        // Items are cast to CallActions, so replaceItems must be given only that type or this cast
        // fails.
        numberViewHolder.bind((CallActions) obj, i, this.clickListener);
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new NumberViewHolder(viewGroup);
    }

    public final void replaceItems(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items.clear();
        this.items.addAll(list);
        // A full data-set change makes every visible row rebind, with no per-item animation.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((NumberViewHolder) viewHolder, i);
    }
}
