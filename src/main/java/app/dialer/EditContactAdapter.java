/*
 * Shows a list of phone numbers as editable rows and writes each edit straight back into the list
 * held by a lazily created MutableLiveData. setItems stores the list and rebinds all rows, and
 * each bind attaches a TextWatcher that remembers the row's position and overwrites that slot on
 * every text change. setItems must run before the RecyclerView asks for a count or binds a row,
 * because both read the live data value and fail its null check while it is still unset.
 */
package app.dialer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.taltario.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditContactAdapter extends RecyclerView.Adapter {
    /**
     * Created on the first getItems call, so the live data exists, with no value, even before any
     * list is set.
     */
    private final Lazy items = LazyKt.lazy(ItemsInitializer.INSTANCE);

    // Creates the live data that holds the edited numbers.
    static final class ItemsInitializer extends Lambda implements Function0 {
        public static final ItemsInitializer INSTANCE = new ItemsInitializer();

        ItemsInitializer() {
            super(0);
        }

        @Override
        public final MutableLiveData invoke() {
            return new MutableLiveData();
        }
    }

    public final MutableLiveData getItems() {
        return (MutableLiveData) items.getValue();
    }

    public void bindHolder(ContactViewHolder contactViewHolder, int i) {
        Intrinsics.checkNotNullParameter(contactViewHolder, "holder");
        Object obj = getItems().getValue();
        Intrinsics.checkNotNull(obj);
        Object obj2 = ((ArrayList) obj).get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "items.value!![position]");
        contactViewHolder.bindNumber((String) obj2, i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ContactViewHolder(viewGroup);
    }

    public final void setItems(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        // The live data keeps this list itself, so the watchers' edits change the same ArrayList
        // the caller passed in.
        getItems().setValue(arrayList);
        // Rebinding every row also gives each watcher a position that matches the new list.
        notifyDataSetChanged();
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_contact, viewGroup, false));
            Intrinsics.checkNotNullParameter(viewGroup, "parentView");
        }

        public final void bindNumber(String str, int i) {
            Intrinsics.checkNotNullParameter(str, "item");
            View view = itemView;
            TextView textView = (TextView) view.findViewById(R.id.number);
            // A recycled row drops the watcher of the row it showed before, which would otherwise
            // write this number (and later edits) into that row's slot.
            if (textView.getTag() instanceof TextWatcher) {
                textView.removeTextChangedListener((TextWatcher) textView.getTag());
            }
            // Set before the new watcher is attached, so putting the stored number into the field
            // is not written back as an edit.
            textView.setText(str);
            Intrinsics.checkNotNullExpressionValue(textView, "textNumber");
            EditContactAdapter adapter = EditContactAdapter.this;
            NumberTextWatcher watcher = new NumberTextWatcher(adapter, i);
            // The tag keeps the watcher so the next bind of this reused row can find and remove
            // it.
            textView.setTag(watcher);
            textView.addTextChangedListener(watcher);
        }

        // Writes edits of the number field back into the item list.
        public final class NumberTextWatcher implements TextWatcher {
            /**
             * Fixed at bind time; this is the only slot this watcher overwrites.
             */
            final int position;
            final EditContactAdapter adapter;

            public NumberTextWatcher(EditContactAdapter adapter, int i) {
                this.adapter = adapter;
                this.position = i;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs on each change, including every keystroke, and replaces the whole string at
                // the position rather than merging the changed range; for example, typing a third
                // digit after 12 stores 123.
                Object value = adapter.getItems().getValue();
                Intrinsics.checkNotNull(value);
                ((ArrayList) value).set(this.position, String.valueOf(charSequence));
            }
        }
    }

    @Override
    public int getItemCount() {
        Object value = getItems().getValue();
        Intrinsics.checkNotNull(value);
        return ((ArrayList) value).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ContactViewHolder) viewHolder, i);
    }
}
