package app.dialer;

import androidx.recyclerview.widget.DiffUtil;

import contactviewmodels.ContactViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for ContactViewModel lists; the casts throw ClassCastException if a list holds
 * any other type.
 */
final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public ItemDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return sameContents((ContactViewModel) obj, (ContactViewModel) obj2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return hasSameKey((ContactViewModel) obj, (ContactViewModel) obj2);
    }

    public boolean hasSameKey(ContactViewModel contactViewModel, ContactViewModel contactViewModel2) {
        Intrinsics.checkNotNullParameter(contactViewModel, "oldItem");
        Intrinsics.checkNotNullParameter(contactViewModel2, "newItem");
        // Keys match when compareTo returns 0, so keys that compare as equal count as the same
        // item.
        return contactViewModel.getKey().compareTo(contactViewModel2.getKey()) == 0;
    }

    // A row binds its view model, so the contents are unchanged only while the item is the same
    // view model; a new one for the same key (its name or number changed) is rebound.
    public boolean sameContents(ContactViewModel contactViewModel, ContactViewModel contactViewModel2) {
        Intrinsics.checkNotNullParameter(contactViewModel, "oldItem");
        Intrinsics.checkNotNullParameter(contactViewModel2, "newItem");
        return contactViewModel == contactViewModel2;
    }
}
