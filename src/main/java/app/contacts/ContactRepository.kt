package app.contacts

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CCPCountry
import country.Country
import java.util.Locale

/**
 * The countries a phone number can belong to (the country picker's list, with flags) and the
 * parsing of full international numbers. The login view model knows it as country.Countries.
 */
class ContactRepository(private val context: Context) {

    private val countries: List<Country> by lazy {
        CCPCountry.getLibraryMasterCountriesEnglish().map {
            Country(it.nameCode.uppercase(Locale.ROOT), it.name, it.phoneCode.toInt(), it.flagID)
        }
    }

    fun getAll(): List<Country> = countries

    /** The country of the region code, e.g. "GB", or null when there is none. */
    fun find(code: String?): Country? = countries.firstOrNull { it.code.equals(code, ignoreCase = true) }

    /**
     * The country the phone is in: the mobile network's, else the SIM's, else the locale's; the
     * first country of the list when none of them is known.
     */
    fun getDefault(): Country {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
            .firstNotNullOfOrNull { find(it?.takeIf { code -> code.isNotEmpty() }) } ?: countries.first()
    }

    /** The country of a full number, as libphonenumber places it, else its calling code's main one. */
    fun of(number: Phonenumber.PhoneNumber): Country? = PhoneNumberUtil.getInstance().let {
        find(it.getRegionCodeForNumber(number)) ?: find(it.getRegionCodeForCountryCode(number.countryCode))
    }

    /** A number with its calling code ("+33 6 12 34 56 78"), or null when it cannot be read. */
    fun parse(number: String): Phonenumber.PhoneNumber? = try {
        PhoneNumberUtil.getInstance().parse(number, null)
    } catch (e: NumberParseException) {
        null
    }
}
