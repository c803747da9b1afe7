/*
 * Builds a reducer from an accepted submit response: the status becomes OK, the notify flag is
 * cleared and the referrer id is taken from the response data, while every other field is copied
 * as it was. The view model creates one for each response whose status is OK.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.linphone.usecase.DataPromoCodeSubmitResponse;
import org.linphone.usecase.PromoCodeSubmitResponse;
import org.linphone.usecase.StatusEnum;

import promo.PromoCodeState;

final class SubmitSuccessStateUpdate extends Lambda implements Function1 {
    final PromoCodeSubmitResponse response;

    SubmitSuccessStateUpdate(PromoCodeSubmitResponse promoCodeSubmitResponse) {
        super(1);
        this.response = promoCodeSubmitResponse;
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        StatusEnum statusEnum = StatusEnum.OK;
        DataPromoCodeSubmitResponse data = this.response.getData();
        // Without data, the referrer id is set to null, which overwrites any earlier value instead
        // of keeping it.
        return state.copy(state.getCode(), state.getInviteCode(), false, statusEnum, state.isInvitedByFriend(), state.isAlreadyInvited(), state.getAccountName(), state.getAccountId(), data != null ? data.getReferrerId() : null);
    }

    @Override
    public Object invoke(Object obj) {
        return reduce((PromoCodeState) obj);
    }
}
