package loginflow

import com.taltario.base.UiEvent
import com.taltario.base.UiState
import country.Country

/** What the user does on the login screens, sent to LoginViewModel. */
interface LoginAction : UiEvent

object OnContinue : LoginAction
object OnAuthorize : LoginAction
object SubmitPhone : LoginAction
object ProceedToNext : LoginAction
object PermissionsChecked : LoginAction
data class OnPhoneChanged(val phone: String) : LoginAction
data class OnCountrySelected(val country: Country) : LoginAction
data class ApplyFullNumber(val number: String) : LoginAction
data class OnCodeChanged(val code: String) : LoginAction

/**
 * The login in progress: the country and the number as typed ([phone]), the full number the
 * server confirmed ([phoneNumber]), and whether it may go on.
 */
data class LoginState(
    val country: Country? = null,
    val phone: String = "",
    val phoneNumber: String = "",
    val isPhoneValid: Boolean = false,
    val isLoading: Boolean = false,
    /** The page that helps with a refused number; none given means the help center. */
    val helpUrl: String? = null
) : UiState {
    /** A code may be sent while none is being checked. */
    val isSubmitEnabled: Boolean
        get() = !isLoading
}
