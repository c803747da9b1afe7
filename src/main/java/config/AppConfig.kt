package config

/** Build-time settings of the app. */
object AppConfig {
    /**
     * The Google Cloud project number the Play Integrity tokens are requested for. The repo does
     * not hold the app's number; 0 stands until it is set.
     */
    const val PLAY_INTEGRITY_CLOUD = "0"
}
