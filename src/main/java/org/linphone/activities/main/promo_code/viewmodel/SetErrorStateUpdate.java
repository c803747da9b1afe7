/*
 * A reducer that copies a promocode.PromoCodeState with the error carried by a SetErrorAction,
 * leaving the remaining fields to the copy-with-defaults helper.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import promocode.PromoCodeAction;
import promocode.PromoCodeState;
import promocode.SetErrorAction;

final class SetErrorStateUpdate extends Lambda implements Function1 {
    final PromoCodeAction action;

    SetErrorStateUpdate(PromoCodeAction promoCodeAction) {
        super(1);
        this.action = promoCodeAction;
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The stored action is cast to SetErrorAction only here, so passing any other
        // PromoCodeAction to the constructor fails when the reducer runs, not when it is built.
        return PromoCodeState.copyWithDefaults(state, false, ((SetErrorAction) this.action).getError(), null, false, null, null, null, null, false, false, 1021, null);
    }

    @Override
    public Object invoke(Object obj) {
        return reduce((PromoCodeState) obj);
    }
}
