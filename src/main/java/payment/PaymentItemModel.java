package payment;

/** The model of a payment row (PaymentBaseBinding); the bindings hold it and read nothing from it. */
public class PaymentItemModel {
}
