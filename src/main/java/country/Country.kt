package country

/**
 * A country as the login and price screens show it: ISO region [code] (e.g. "US"), English
 * [name], international [dialCode] (1 for "+1") and the drawable id of its [flag].
 */
data class Country(val code: String, val name: String, val dialCode: Int, val flag: Int)
