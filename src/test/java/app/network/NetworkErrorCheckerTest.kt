/*
 * Checks how network failures become the errors callers see. A host that cannot be resolved turns
 * into the localized no-network text, while any other failure keeps its own message. The first
 * test builds a whole Graph pointed at such a host; the second calls NetworkErrorChecker directly
 * and needs no server.
 */
package app.network

import app.module.Graph
import app.module.ProvideRestBuilderFactory
import app.module.settle
import com.taltario.R
import java.io.IOException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Failures reach callers as a Throwable whose message the screens show. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorCheckerTest {
    /**
     * The expected text is read from the app's string resource, so the assertions compare against
     * the resource itself rather than a copied literal.
     */
    private val noNetwork = RuntimeEnvironment.getApplication().getString(R.string.error_no_network_unknown_host)

    @Test
    fun unresolvableServerGivesTheNoNetworkText() {
        // The .invalid top-level domain is reserved and never resolves, so every request fails at
        // host lookup.
        System.setProperty(ProvideRestBuilderFactory.BASE_URL_PROPERTY, "http://backend.invalid/")
        // The property is cleared in finally right after Graph is built, so it cannot leak into
        // later tests even if construction throws; the tests below still fail to resolve, so the
        // URL was taken during construction.
        val graph = try { Graph() } finally { System.clearProperty(ProvideRestBuilderFactory.BASE_URL_PROPERTY) }
        graph.useCase.getConfig(graph.body("config")).test().settle().assertError { it.message == noNetwork }
        graph.useCase.clearCdr(graph.body("cdr_clear")).test().settle().assertError { it.message == noNetwork }
    }

    @Test
    fun otherFailuresKeepTheirMessage() {
        val checker = NetworkErrorChecker(RuntimeEnvironment.getApplication())
        // An IOException whose cause is not host resolution passes through unchanged, keeping the
        // message timeout.
        checker.checkSingle<Any>("config", IOException("timeout")).test().assertError { it.message == "timeout" }
        checker.checkCompletable("cdrClear", Throwable("not_found")).test().assertError { it.message == "not_found" }
    }
}
