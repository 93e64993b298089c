/*
 * Stand-in for the Nokia In-App Payment API's NPayListener: the phone's billing
 * service can't be had here (see NPayManager).
 */
package com.nokia.payment;

public interface NPayListener {

	void productDataReceived(ProductData[] dataItems);

	void purchaseCompleted(PurchaseData purchaseData);

	void restorableProductsReceived(ProductData[] dataItems);
}
