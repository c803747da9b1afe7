/*
 * Declares an empty final class with no fields or methods.
 */
package com.taltario;

public final class TelzInAppPurchases {
}
