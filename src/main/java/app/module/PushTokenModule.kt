package app.module

import app.push.PushTokenRepository

// The factory the app graph (app.di.DaggerAppComponent) calls for the SIP account maker.

object ProvidePushTokenRepositoryFactory {
    @JvmStatic
    fun provide() = PushTokenRepository()
}
