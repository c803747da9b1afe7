/*
 * Collects device, network and locale facts for the DeviceInfoRepository2 interface from Android
 * system services, Build constants, the default Locale and the network interfaces. Most methods
 * query the platform anew on each call. The device id is the exception: getUuid stores a random
 * UUID under the "UUIDUser" preference key the first time it finds that key empty, and returns the
 * stored value on later calls. The IPv4 and IPv6 lookups both go through localIpAddress, which
 * walks every interface and filters by address family.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.module.Preferences
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID

class DeviceInfo(private val context: Context, private val sharedPrefs: Preferences) :
    DeviceInfoRepository2 {
    override fun androidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)


    override fun networkCountryCode(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkCountryIso
    }

    override fun simCountry(): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso

    /**
     * Shares getUuid's persisted value, so the device id stays the same across calls and app
     * restarts for as long as the preference is kept.
     */
    override fun getDeviceId(): String = getUuid()

    override fun networkType(): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nType: String
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A dash means there is no connected active network, and "?" means a transport or mobile
        // subtype that is not listed. A connected Wi-Fi network yields "WIFI" without its subtype
        // being checked.
        nType = if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                "WIFI"
            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile connections are grouped by radio subtype into generation labels, so a
                // connected HSPA network reports "3G" and LTE reports "4G".
                when (activeNetwork.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
                    // 19 has no public constant
                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    else -> "?"
                }
            } else {
                "?"
            }
        } else {
            "-"
        }

        return nType
    }

    override fun ipv4Address() = localIpAddress(true)

    /**
     * Keeps only the text before the first dot of the release string, so "13.0.1" gives "13" and
     * "14" gives "14".
     */
    override fun osVersion():String  =
        Build.VERSION.RELEASE.toString().split(".").getOrElse(0){""}

    override fun ipv6Address() = localIpAddress(false)

    override fun userAgent() = "Phonely-Android/17.5.22"

    override fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive: manufacturer "Google" with model "Google Pixel" gives
        // "Google Pixel", while "samsung" with "SM-G991B" gives "Samsung SM-G991B".
        return if (model.contains(manufacturer)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }

    override fun getLang(): String {
        return Locale.getDefault().language
    }

    override fun getUuid():String {
        val uuid: String
        // The first call that finds an empty stored value creates and saves a random UUID, and
        // every later call reads that same value back.
        if(sharedPrefs.getString("UUIDUser") == ""){
            uuid = UUID.randomUUID().toString()
            sharedPrefs.putString("UUIDUser",uuid)
        }
        else{
            uuid = sharedPrefs.getString("UUIDUser")
        }
        return uuid
    }

    private fun capitalizeWords(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val charArray = s.toCharArray()
        // foundSpace starts true so the first letter is upper-cased. Non-letters other than
        // whitespace do not clear the flag, so "lg electronics" becomes "Lg Electronics" and
        // "1abc" becomes "1Abc".
        var foundSpace = true
        val stringBuilder = StringBuilder()
        for (c in charArray) {
            if (foundSpace && Character.isLetter(c)) {
                stringBuilder.append(Character.toUpperCase(c))
                foundSpace = false
            } else {
                if (Character.isWhitespace(c)) {
                    foundSpace = true
                }
                stringBuilder.append(c)
            }
        }
        val newS = stringBuilder.toString()
        return newS
    }

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order. It returns an empty string when none matches or when the enumeration throws.
     */
    fun localIpAddress(ipv4: Boolean): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress
                        // The family is judged from the text alone, and any colon marks the
                        // address as IPv6.
                        val isIPv4 = hostAddress.indexOf(':') < 0
                        if (ipv4) {
                            if (isIPv4) return hostAddress
                        } else {
                            if (!isIPv4) {
                                // scope index is stripped
                                val delim = hostAddress.indexOf('%')
                                // The scope suffix after '%' is dropped and the rest upper-cased,
                                // so "fe80::1%wlan0" becomes "FE80::1".
                                val address = if ((delim < 0)) hostAddress.uppercase(Locale.getDefault()) else hostAddress.substring(0, delim)
                                    .uppercase(Locale.getDefault())
                                return address
                            }
                        }
                    }
                }
            }
        } catch (ignore: Exception) {

        }
        return ""
    }

}
