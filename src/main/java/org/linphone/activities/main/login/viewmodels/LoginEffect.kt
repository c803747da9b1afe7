package org.linphone.activities.main.login.viewmodels

import com.taltario.base.UIEffect

/** One-off things the login screens do for LoginViewModel. */
interface LoginEffect : UIEffect {
    /** The login by call reads the calling number: the screen asks for the phone permissions. */
    object RequestPhoneStatePermission : LoginEffect
    object ShowPriceOrNumberError : LoginEffect
    data class SetPhoneNumber(val phoneNumber: String) : LoginEffect

    /** The number to call, as the server reads it, for the user to confirm. */
    data class ShowVerifyNumberDialog(val phoneNumber: String) : LoginEffect
    data class ShowErrorMessage(val message: String?) : LoginEffect
    data class ShowError(val message: String? = null, val messageRes: Int? = null) : LoginEffect
    data class ShowToast(val message: String?) : LoginEffect
    object Ended : LoginEffect
    object Dismissed : LoginEffect
}
