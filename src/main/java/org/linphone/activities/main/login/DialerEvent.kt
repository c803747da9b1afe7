package org.linphone.activities.main.login

import country.Country
import org.linphone.usecase.DataBalance
import org.linphone.usecase.DataConfig
import org.linphone.usecase.DataPrice
import org.linphone.usecase.Enabled
import org.linphone.usecase.Phone

/**
 * What LoginViewModel tells the screens (login, dialer, contact, status, credits, phones,
 * currency, costs), on its event and price streams. Open, so each screen handles only its own.
 */
interface DialerEvent {
    data class DialNumber(val number: String) : DialerEvent

    /** The price of a call to the looked-up number, and the minutes the balance buys. */
    data class PriceLoaded(val price: DataPrice, val minutes: Int, val country: Country?) : DialerEvent

    /** The number has no rate ([code] is the server's status, e.g. "not_found"). */
    data class NumberError(val code: String, val reason: String?) : DialerEvent
    data class UpdateBalance(val credit: DataBalance) : DialerEvent
    data class Error(val message: String?) : DialerEvent
    data class ErrorRes(val id: Int) : DialerEvent
    data class Currency(val currency: String) : DialerEvent
    object CurrencyChanged : DialerEvent
    data class Phones(val phones: List<Phone>) : DialerEvent
    object NumberUpdated : DialerEvent
    object Cleared : DialerEvent
    data class PaymentOptions(val methods: Enabled) : DialerEvent
    data class ConfigLoaded(val data: DataConfig) : DialerEvent
    data class CallbackStarted(val callId: String) : DialerEvent
    data class CallbackError(val message: String?, val link: String?) : DialerEvent
    object CallbackKilled : DialerEvent

    /** The phone number is verified: the login is over. */
    object Registered : DialerEvent

    /** The service is calling the phone: the code screen comes next. */
    object NavigateToCode : DialerEvent
    object ShowError : DialerEvent
    object EnableCallButton : DialerEvent
    object DisableCallButton : DialerEvent
    object CheckPermissions : DialerEvent
    object Other : DialerEvent
}
