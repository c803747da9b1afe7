/*
 * Puts a promo-code state into its pending-submit form: the status becomes UNKNOWN and the notify
 * flag is cleared, while every other field is copied unchanged. The view model applies the shared
 * INSTANCE before each submit request, so the earlier outcome is no longer flagged.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.linphone.usecase.StatusEnum;

import promo.PromoCodeState;

final class SetUnknownStatusUpdate extends Lambda implements Function1 {
    public static final SetUnknownStatusUpdate INSTANCE = new SetUnknownStatusUpdate();

    SetUnknownStatusUpdate() {
        super(1);
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.copy(state.getCode(), state.getInviteCode(), false, StatusEnum.UNKNOWN, state.isInvitedByFriend(), state.isAlreadyInvited(), state.getAccountName(), state.getAccountId(), state.getReferrerId());
    }

    @Override
    public Object invoke(Object obj) {
        return reduce((PromoCodeState) obj);
    }
}
