/*
 * Holds one country row and its click handling. The constructor wires a debounced click listener
 * on the row root once, while bind can run many times as RecyclerView recycles the holder. Each
 * bind swaps the remembered Country and redraws flag, name and dial code. Clicks read the
 * remembered Country at click time, so they report the country currently shown.
 */
package org.linphone.features.countries.country_picker;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.databinding.CountryPickerItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import country.Country;

import app.view.ClickDebouncer;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Factory entry the adapter uses to build holders.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final CountryPickerItemBinding binding;
    /**
     * Null until the first bind; the click action checks for this.
     */
    private Country item;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CountryViewHolder create(CountryPickerItemBinding countryPickerItemBinding, Function1 onItemClick) {
            Intrinsics.checkNotNullParameter(countryPickerItemBinding, "binding");
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            return new CountryViewHolder(countryPickerItemBinding, onItemClick);
        }

        private Companion() {
        }
    }

    public CountryViewHolder(CountryPickerItemBinding countryPickerItemBinding, final Function1 onItemClick) {
        super(countryPickerItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(countryPickerItemBinding, "binding");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = countryPickerItemBinding;
        ClickDebouncer clickDebouncer = ClickDebouncer.INSTANCE;
        RelativeLayout root = countryPickerItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // Forwards a click on the row to onItemClick once an item is bound
        final class ClickAction extends Lambda implements Function1 {
            ClickAction() {
                super(1);
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                Country item = CountryViewHolder.this.item;
                // A click before any bind is ignored instead of passing null to onItemClick.
                if (item != null) {
                    onItemClick.invoke(item);
                }
            }

            /**
             * Generic Function1 entry that ClickDebouncer calls; it forwards to the View overload
             * and returns Unit as Kotlin function types require.
             */
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }
        }
        // Registered once per holder, so recycling never stacks listeners; the action reads the
        // item field instead of capturing a fixed Country.
        ClickDebouncer.setDebouncedClickListener$default(clickDebouncer, root, null, 0L, new ClickAction(), 3, null);
    }

    public final void bind(Country country) {
        Intrinsics.checkNotNullParameter(country, "item");
        // Replaces the previous country so later clicks report this one.
        this.item = country;
        CountryPickerItemBinding countryPickerItemBinding = this.binding;
        // getFlag supplies a drawable resource id, resolved through the row's own context.
        countryPickerItemBinding.flag.setImageDrawable(countryPickerItemBinding.getRoot().getContext().getDrawable(country.getFlag()));
        countryPickerItemBinding.name.setText(country.getName());
        // The dial code is shown with a leading plus, so a dial code of 33 displays as +33.
        countryPickerItemBinding.dialCode.setText("+" + country.getDialCode());
    }
}
