/*
 * Holds one purchased item read from JSON and tells whether it is the credits item that
 * EcommercePayload.isValid requires in first place.
 */
package com.taltario

import com.google.gson.annotations.SerializedName

class ItemsPayload : Cloneable {
    @SerializedName("item_id")
    var itemId: String? = null
        private set

    @SerializedName("item_name")
    var itemName: String? = null
        private set

    @SerializedName("price")
    var price: Double? = null
        private set

    @SerializedName("quantity")
    var quantity: Int? = null
        private set

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ItemsPayload {
        return super.clone() as ItemsPayload
    }

    /**
     * True only when both itemId and itemName equal their single allowed value; a null id or any
     * other name gives false.
     */
    val isCreditsItem: Boolean
        get() = arrayOf("credits-app").contains(itemId) && arrayOf("Call credits (app)").contains(itemName)
}
