/*
 * Feeds a list of Country items into a RecyclerView for the country picker. Submitted lists are
 * diffed with CountryDiffCallback, onCreateViewHolder inflates one row binding per holder and
 * hands it the shared onItemClick callback, and onBindViewHolder fetches the Country at the
 * position for the holder to draw.
 */
package org.linphone.features.countries.country_picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountryPickerItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import country.Country;

public final class CountryPickerAdapter extends ListAdapter {
    /**
     * Callback given to every holder this adapter creates; the holder invokes it with the clicked
     * Country.
     */
    private final Function1 onItemClick;

    /**
     * A single stateless comparator shared through INSTANCE, where identity is the country code
     * and shown content is judged by name only.
     */
    public static final class CountryDiffCallback extends DiffUtil.ItemCallback<Country> {
        public static final CountryDiffCallback INSTANCE = new CountryDiffCallback();

        private CountryDiffCallback() {
        }

        /**
         * Checked only after areItemsTheSame matched, so a country that keeps its code but changes
         * its name returns false and its row is rebound.
         */
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Country country, Country country2) {
            Intrinsics.checkNotNullParameter(country, "oldItem");
            Intrinsics.checkNotNullParameter(country2, "newItem");
            return Intrinsics.areEqual(country.getName(), country2.getName());
        }

        /**
         * Equal codes make two entries count as one item that moved or changed, rather than a
         * removal plus an insertion.
         */
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Country country, Country country2) {
            Intrinsics.checkNotNullParameter(country, "oldItem");
            Intrinsics.checkNotNullParameter(country2, "newItem");
            return Intrinsics.areEqual(country.getCode(), country2.getCode());
        }
    }

    public CountryPickerAdapter(Function1 onItemClick) {
        super(CountryDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    public void bindItem(CountryViewHolder countryViewHolder, int i10) {
        Intrinsics.checkNotNullParameter(countryViewHolder, "holder");
        Country item = (Country) getItem(i10);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        countryViewHolder.bind(item);
    }

    public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        CountryPickerItemBinding binding = CountryPickerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return CountryViewHolder.Companion.create(binding, this.onItemClick);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns CountryViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bindItem((CountryViewHolder) viewHolder, i10);
    }
}
