package promo

import com.taltario.base.UIEffect
import com.taltario.base.UiEvent
import com.taltario.base.UiState
import org.linphone.usecase.StatusEnum

/** What the invite-code screen sends to PromoCodeViewModel. */
sealed interface PromoCodeIntent : UiEvent {
    object Init : PromoCodeIntent
    data class CodeChanged(val code: String) : PromoCodeIntent
    object Apply : PromoCodeIntent
    object Share : PromoCodeIntent
}

/**
 * The invite-code screen: the friend's [code] being typed, the user's own [inviteCode] to share,
 * and the outcome of the last redeem ([status], shown when [notifyVisible]).
 */
data class PromoCodeState @JvmOverloads constructor(
    val code: String = "",
    val inviteCode: String = "",
    val notifyVisible: Boolean = false,
    val status: StatusEnum = StatusEnum.UNKNOWN,
    /** Already redeemed a friend's code: no other can be applied. */
    val isInvitedByFriend: Boolean = false,
    /** A friend has redeemed the user's code. */
    val isAlreadyInvited: Boolean = false,
    val accountName: String? = null,
    val accountId: String? = null,
    val referrerId: Int? = null
) : UiState {
    /** The bonus a redeemed code gives, shown in the hint: no reply of the server tells it. */
    val amount: String
        get() = ""
    val currency: String
        get() = ""

    val canApply: Boolean
        get() = code.isNotBlank() && !isInvitedByFriend
}

sealed interface ShareEvent : UIEffect {
    data class ShareInvite(val firstName: String?, val lastName: String?, val code: String) : ShareEvent
    data class ShowError(val message: String?) : ShareEvent
}
