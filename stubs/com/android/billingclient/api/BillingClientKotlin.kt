// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the suspending queries and their results, answered
// by the stand-in BillingClient.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = ownedPurchases(params)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    productDetails(params)
