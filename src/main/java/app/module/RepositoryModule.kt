package app.module

import android.content.Context
import app.billing.InAppPurchaseWrapper
import app.contacts.ContactRepository
import app.settings.SettingsRepository
import app.users.UserRepository

// The factories the app graph (app.di.DaggerAppComponent) calls for what the view models are
// built with, one object each, with the arguments the graph passes.

object ProvideContactRepositoryFactory {
    @JvmStatic
    fun provide(context: Context) = ContactRepository(context)
}

object ProvideUserRepositoryFactory {
    @JvmStatic
    fun provide(context: Context) = UserRepository(context)
}

object ProvideSettingsRepositoryFactory {
    @JvmStatic
    fun provide() = SettingsRepository()
}

object ProvideInAppPurchaseWrapperFactory {
    @JvmStatic
    fun provide(context: Context) = InAppPurchaseWrapper(context)
}
