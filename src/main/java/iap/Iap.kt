package iap

import android.app.Activity
import com.taltario.base.UIEffect
import com.taltario.base.UiEvent
import com.taltario.base.UiState
import org.linphone.usecase.IapInfoResponse

/** The in-app purchase preview: the server's products, the one chosen and where the purchase is. */
data class IapPreviewState(
    val products: List<IapInfoResponse> = emptyList(),
    val isLoading: Boolean = false,
    val isFinished: Boolean = false,
    val selectedProductId: String = ""
) : UiState {
    /** The purchase can start once a product is chosen. */
    val isEnabled: Boolean get() = selectedProductId.isNotEmpty()
}

sealed interface PreviewEvent : UiEvent

object PreviewCreatedEvent : PreviewEvent
object PreviewReadyEvent : PreviewEvent
object LoadProductsEvent : PreviewEvent
data class QueryProductsEvent(val productIds: List<String>) : PreviewEvent
data class SelectProductEvent(val productId: String) : PreviewEvent

/** Validate again the purchase of the order [productId]. */
data class PurchaseProductEvent(val productId: String) : PreviewEvent
data class LaunchPurchaseEvent(val activity: Activity) : PreviewEvent

object NavigatePreviewEffect : UIEffect
object ShowPurchaseInProgressEffect : UIEffect
object PurchaseCompletedEffect : UIEffect
object ShowNetworkErrorEffect : UIEffect
data class ShowErrorEffect(val message: String) : UIEffect
data class ShowResourceErrorEffect(val resId: Int) : UIEffect

/** Validation failed: offer to retry the order [message]. */
data class ShowRetryEffect(val message: String) : UIEffect

/** The store refused the purchase with billing response [code]. */
data class ShowErrorCodeEffect(val code: Int) : UIEffect
