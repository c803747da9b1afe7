package app.push

import org.linphone.LinphoneApplication
import org.linphone.core.Factory
import org.linphone.core.TransportType
import org.linphone.core.tools.Log
import org.linphone.usecase.Config

/**
 * Makes the SIP account from the server's config reply (the username, password, domain, proxy and
 * transport the server gives the phone number) and registers it, replacing the account there was.
 * The login and main view models know it as AccountCreatorHandler.
 */
class PushTokenRepository {

    /** [onDone] gets whether the account could be made. */
    fun createAccount(config: Config, onDone: (Boolean) -> Unit) {
        val core = LinphoneApplication.coreContext.core
        val identity = Factory.instance().createAddress("sip:${config.username}@${config.domain}")
        if (identity == null) {
            Log.e("[Account Creator] No SIP address for ${config.username}@${config.domain}")
            onDone(false)
            return
        }
        core.accountList.forEach { core.removeAccount(it) }
        core.clearAllAuthInfo()
        core.addAuthInfo(Factory.instance().createAuthInfo(config.username, config.password, config.domain))

        val params = core.createAccountParams()
        params.identityAddress = identity
        params.serverAddress = config.proxy?.takeIf { it.isNotEmpty() } ?: "sip:${config.domain}:${config.port}"
        // As the older account code did: an unknown transport falls back to TCP.
        params.transport = when (config.transport) {
            "udp" -> TransportType.Udp
            "tls" -> TransportType.Tls
            else -> TransportType.Tcp
        }
        params.isRegisterEnabled = true
        val account = core.createAccount(params)
        core.addAccount(account)
        core.defaultAccount = account
        Log.i("[Account Creator] Account ${identity.asStringUriOnly()} created")
        onDone(true)
    }
}

