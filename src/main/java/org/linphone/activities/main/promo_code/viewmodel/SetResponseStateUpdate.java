/*
 * A reducer that folds a fetched invite-code response into PromoCodeState: it sets the invite code
 * and two boolean flags from the response data and keeps every other field. PromoCodeViewModel
 * applies it when the fetch succeeds.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.linphone.usecase.DataPromoCodeResponse;
import org.linphone.usecase.PromoCodeResponse;

import promo.PromoCodeState;

final class SetResponseStateUpdate extends Lambda implements Function1 {
    final PromoCodeResponse response;

    SetResponseStateUpdate(PromoCodeResponse promoCodeResponse) {
        super(1);
        this.response = promoCodeResponse;
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        boolean invitedByFriend;
        Intrinsics.checkNotNullParameter(state, "state");
        DataPromoCodeResponse data = this.response.getData();
        String inviteCode = data != null ? data.getInviteCode() : null;
        // A missing data object and a null invite code both become the empty string, so this
        // reducer never writes null into the invite code.
        if (inviteCode == null) {
            inviteCode = "";
        }
        DataPromoCodeResponse data2 = this.response.getData();
        boolean hasInvitedAFriend = false;
        if (data2 != null) {
            // Only an explicit Boolean.TRUE counts: null data, a null flag or false all give
            // false. For example, data whose isInvitedByFriend is null yields false.
            invitedByFriend = Intrinsics.areEqual(data2.getIsInvitedByFriend(), Boolean.TRUE);
        } else {
            invitedByFriend = false;
        }
        DataPromoCodeResponse data3 = this.response.getData();
        if (data3 != null) {
            hasInvitedAFriend = Intrinsics.areEqual(data3.getHasInvitedAFriend(), Boolean.TRUE);
        }
        // The invited-by-friend value goes into the editable slot and the has-invited value into
        // the already-invited slot of copy; the argument positions decide which state field each
        // lands in.
        return state.copy(state.getCode(), inviteCode, state.getNotifyVisible(), state.getStatus(), invitedByFriend, hasInvitedAFriend, state.getAccountName(), state.getAccountId(), state.getReferrerId());
    }

    @Override
    public Object invoke(Object obj) {
        return reduce((PromoCodeState) obj);
    }
}
