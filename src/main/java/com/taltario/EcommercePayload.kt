/*
 * Holds a purchase read from JSON under the keys named by SerializedName; its setters are private.
 * isValid checks the purchase: it accepts only known payment types and currencies and, when there
 * are items, requires the first item to be the credits item.
 */
package com.taltario

import com.google.gson.annotations.SerializedName
import java.util.UUID

class EcommercePayload : Cloneable {
    @SerializedName("payment_type")
    var paymentType: String? = null
        private set

    @SerializedName("currency")
    var currency: String? = null
        private set

    @SerializedName("value")
    var value: Double? = null
        private set

    @SerializedName("tax")
    var tax: Double? = null
        private set

    @SerializedName("transaction_id")
    var transactionId: UUID? = null
        private set

    @SerializedName("items")
    var items: List<ItemsPayload>? = null
        private set

    /**
     * Object.clone copies fields shallowly, so the copy shares the same items list and UUID.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): EcommercePayload {
        return super.clone() as EcommercePayload
    }

    val isValid: Boolean
        get() {
            // A null paymentType or currency is not checked and passes.
            if (paymentType != null && !arrayOf("card", "paypal", "google_pay").contains(paymentType)) {
                return false
            }

            if (currency != null && !arrayOf("USD", "EUR").contains(currency)) {
                return false
            }

            // A null or empty list passes. Otherwise only the first item decides, so a list of
            // [credits item, any other item] is valid.
            if (items != null) {
                if (items!!.size > 0) {
                    val item = items?.get(0)
                    return item?.isCreditsItem ?: false
                }
            }

            return true
        }
}
