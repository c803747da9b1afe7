/*
 * Refreshes a promo-code state's account name and account id from the application's account
 * preferences and copies every other field unchanged; the view model applies the shared INSTANCE
 * while handling Init.
 */
package org.linphone.activities.main.promo_code.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.linphone.LinphoneApplication;

import promo.PromoCodeState;

final class LoadAccountStateUpdate extends Lambda implements Function1 {
    public static final LoadAccountStateUpdate INSTANCE = new LoadAccountStateUpdate();

    LoadAccountStateUpdate() {
        super(1);
    }

    public final PromoCodeState reduce(PromoCodeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        LinphoneApplication.Companion companion = LinphoneApplication.Companion;
        String accountId = companion.getAccountPreferences().getAccountId();
        // Both account values come from the preferences, never from the incoming state, so any
        // name or id already stored there is overwritten.
        return state.copy(state.getCode(), state.getInviteCode(), state.getNotifyVisible(), state.getStatus(), state.isInvitedByFriend(), state.isAlreadyInvited(), companion.getAccountPreferences().getAccountName(), accountId, state.getReferrerId());
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to PromoCodeState, so any other type throws ClassCastException.
        return reduce((PromoCodeState) obj);
    }
}
