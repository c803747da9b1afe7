/*
 * Describes one purchasable product as read through Gson: SerializedName maps snake_case JSON keys
 * onto the camelCase fields. Every field is final and the constructor rejects null references.
 * copy and copy$default build a new instance with chosen fields replaced. equals, hashCode and
 * toString cover all nine fields in the constructor's parameter order.
 */
package org.linphone.usecase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IapInfoResponse {

    @SerializedName("base_price")
    private final int basePrice;

    @SerializedName("base_price_currency")
    private final String basePriceCurrency;

    @SerializedName("description")
    private final String description;

    @SerializedName("first_payment")
    private final boolean firstPayment;

    /**
     * Without SerializedName, Gson reads this field under its Java name when the default naming
     * policy is used.
     */
    private final int id;

    @SerializedName("in_account_currency")
    private final InAccountCurrencyResponse inAccountCurrency;

    @SerializedName("in_payment_currency")
    private final InPaymentCurrencyResponse inPaymentCurrency;

    @SerializedName("in_payment_currency_localized")
    private final InPaymentCurrencyLocalizedResponse inPaymentCurrencyLocalized;

    @SerializedName("product_id")
    private final String productId;

    public IapInfoResponse(int id, int basePrice, String basePriceCurrency, String description, boolean firstPayment, InAccountCurrencyResponse inAccountCurrency, InPaymentCurrencyResponse inPaymentCurrency, InPaymentCurrencyLocalizedResponse inPaymentCurrencyLocalized, String productId) {
        // Every reference argument goes through checkNotNullParameter before any field is assigned, so if a check
        // throws, no instance is created. The primitives id, basePrice and firstPayment are not
        // passed to it.
        Intrinsics.checkNotNullParameter(basePriceCurrency, "basePriceCurrency");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(inAccountCurrency, "inAccountCurrency");
        Intrinsics.checkNotNullParameter(inPaymentCurrency, "inPaymentCurrency");
        Intrinsics.checkNotNullParameter(inPaymentCurrencyLocalized, "inPaymentCurrencyLocalized");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.id = id;
        this.basePrice = basePrice;
        this.basePriceCurrency = basePriceCurrency;
        this.description = description;
        this.firstPayment = firstPayment;
        this.inAccountCurrency = inAccountCurrency;
        this.inPaymentCurrency = inPaymentCurrency;
        this.inPaymentCurrencyLocalized = inPaymentCurrencyLocalized;
        this.productId = productId;
    }

    // Each set bit in the mask keeps the current value of the corresponding field
    public static IapInfoResponse copy$default(IapInfoResponse iapInfoResponse, int id, int basePrice, String basePriceCurrency, String description, boolean firstPayment, InAccountCurrencyResponse inAccountCurrency, InPaymentCurrencyResponse inPaymentCurrency, InPaymentCurrencyLocalizedResponse inPaymentCurrencyLocalized, String productId, int mask, Object marker) {
        // mask 260 sets bits 4 and 256, so the result keeps this instance's basePriceCurrency and
        // productId and takes every other value from the arguments. Mask 0 takes all nine
        // arguments, and mask 511 reproduces every field.
        return iapInfoResponse.copy((mask & 1) != 0 ? iapInfoResponse.id : id, (mask & 2) != 0 ? iapInfoResponse.basePrice : basePrice, (mask & 4) != 0 ? iapInfoResponse.basePriceCurrency : basePriceCurrency, (mask & 8) != 0 ? iapInfoResponse.description : description, (mask & 16) != 0 ? iapInfoResponse.firstPayment : firstPayment, (mask & 32) != 0 ? iapInfoResponse.inAccountCurrency : inAccountCurrency, (mask & 64) != 0 ? iapInfoResponse.inPaymentCurrency : inPaymentCurrency, (mask & 128) != 0 ? iapInfoResponse.inPaymentCurrencyLocalized : inPaymentCurrencyLocalized, (mask & 256) != 0 ? iapInfoResponse.productId : productId);
    }

    /**
     * Returns a new instance and leaves this one unchanged. Reference fields are passed as they
     * are, so both instances point at the same nested response objects.
     */
    public final IapInfoResponse copy(int id, int basePrice, String basePriceCurrency, String description, boolean firstPayment, InAccountCurrencyResponse inAccountCurrency, InPaymentCurrencyResponse inPaymentCurrency, InPaymentCurrencyLocalizedResponse inPaymentCurrencyLocalized, String productId) {
        // Arguments taken from an existing instance still pass through checkNotNullParameter here and again in the
        // constructor.
        Intrinsics.checkNotNullParameter(basePriceCurrency, "basePriceCurrency");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(inAccountCurrency, "inAccountCurrency");
        Intrinsics.checkNotNullParameter(inPaymentCurrency, "inPaymentCurrency");
        Intrinsics.checkNotNullParameter(inPaymentCurrencyLocalized, "inPaymentCurrencyLocalized");
        Intrinsics.checkNotNullParameter(productId, "productId");
        return new IapInfoResponse(id, basePrice, basePriceCurrency, description, firstPayment, inAccountCurrency, inPaymentCurrency, inPaymentCurrencyLocalized, productId);
    }

    public final int getId() {
        return this.id;
    }

    public final InPaymentCurrencyLocalizedResponse getInPaymentCurrencyLocalized() {
        return this.inPaymentCurrencyLocalized;
    }

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IapInfoResponse)) {
            return false;
        }
        IapInfoResponse iapInfoResponse = (IapInfoResponse) other;
        // Fields are checked in the constructor's parameter order, id first, and the first
        // mismatch returns false.
        if (this.id != iapInfoResponse.id) {
            return false;
        }
        if (this.basePrice != iapInfoResponse.basePrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basePriceCurrency, iapInfoResponse.basePriceCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, iapInfoResponse.description)) {
            return false;
        }
        if (this.firstPayment != iapInfoResponse.firstPayment) {
            return false;
        }
        // Nested responses compare through their own equals; InAccountCurrencyResponse, for
        // example, compares its currency code and five doubles.
        if (!Intrinsics.areEqual(this.inAccountCurrency, iapInfoResponse.inAccountCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inPaymentCurrency, iapInfoResponse.inPaymentCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inPaymentCurrencyLocalized, iapInfoResponse.inPaymentCurrencyLocalized)) {
            return false;
        }
        return Intrinsics.areEqual(this.productId, iapInfoResponse.productId);
    }

    @Override
    public int hashCode() {
        // Hashing follows the constructor's parameter order with a multiplier of 31 per step,
        // wrapping on overflow. The reference fields are non-null because the constructor checks
        // them.
        int result = ((((((this.id * 31) + this.basePrice) * 31) + this.basePriceCurrency.hashCode()) * 31) + this.description.hashCode()) * 31;
        // firstPayment contributes 1 or 0, and four fields follow it. Flipping it alone moves the
        // hash by 31^4 = 923521, modulo 2^32.
        boolean firstPayment = this.firstPayment;
        return ((((((((result + (firstPayment ? 1 : 0)) * 31) + this.inAccountCurrency.hashCode()) * 31) + this.inPaymentCurrency.hashCode()) * 31) + this.inPaymentCurrencyLocalized.hashCode()) * 31) + this.productId.hashCode();
    }

    @Override
    public String toString() {
        int id = this.id;
        int basePrice = this.basePrice;
        String basePriceCurrency = this.basePriceCurrency;
        String description = this.description;
        boolean firstPayment = this.firstPayment;
        InAccountCurrencyResponse inAccountCurrencyResponse = this.inAccountCurrency;
        InPaymentCurrencyResponse inPaymentCurrencyResponse = this.inPaymentCurrency;
        InPaymentCurrencyLocalizedResponse inPaymentCurrencyLocalizedResponse = this.inPaymentCurrencyLocalized;
        String productId = this.productId;
        // Nested responses print through their own toString, so the account-currency part appears
        // as InAccountCurrencyResponse(currencyCode=..., ...).
        return "IapInfoResponse(id=" + id + ", basePrice=" + basePrice + ", basePriceCurrency=" + basePriceCurrency + ", description=" + description + ", firstPayment=" + firstPayment + ", inAccountCurrency=" + inAccountCurrencyResponse + ", inPaymentCurrency=" + inPaymentCurrencyResponse + ", inPaymentCurrencyLocalized=" + inPaymentCurrencyLocalizedResponse + ", productId=" + productId + ")";
    }
}
