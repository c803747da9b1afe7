package app.settings

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Checks a typed phone number against the numbering plan of the selected country. The login view
 * model knows it as validation.PhoneNumberValidator.
 */
class SettingsRepository {

    /** [phone] as typed, [countryCode] the ISO region ("DE"); false when it cannot be parsed. */
    fun isValid(phone: String, countryCode: String): Boolean = try {
        val util = PhoneNumberUtil.getInstance()
        util.isValidNumber(util.parse(phone, countryCode.uppercase()))
    } catch (e: NumberParseException) {
        false
    }
}
