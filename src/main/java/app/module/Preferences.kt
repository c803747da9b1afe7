package app.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's own settings (user number, uuid, login and one-off flags, push token) in the default
 * SharedPreferences. A missing string reads as "" and a missing flag as false.
 */
class Preferences(private val prefs: SharedPreferences) {

    @Suppress("DEPRECATION")
    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
