/*
 * Builds a reducer from a rejected submit response: it sets the notify flag and copies the
 * response status into the state, leaving every other field as it was. The view model creates one
 * for each response whose status is not OK.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.linphone.usecase.PromoCodeSubmitResponse;
import org.linphone.usecase.StatusEnum;

import promo.PromoCodeState;

final class SubmitFailureStateUpdate extends Lambda implements Function1 {
    final PromoCodeSubmitResponse response;

    SubmitFailureStateUpdate(PromoCodeSubmitResponse promoCodeSubmitResponse) {
        super(1);
        this.response = promoCodeSubmitResponse;
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        StatusEnum status = this.response.getStatus();
        // A missing status falls back to UNKNOWN so that null never reaches the state; a response
        // without a status yields UNKNOWN with the flag set.
        if (status == null) {
            status = StatusEnum.UNKNOWN;
        }
        return state.copy(state.getCode(), state.getInviteCode(), true, status, state.isInvitedByFriend(), state.isAlreadyInvited(), state.getAccountName(), state.getAccountId(), state.getReferrerId());
    }

    @Override
    public Object invoke(Object obj) {
        return reduce((PromoCodeState) obj);
    }
}
