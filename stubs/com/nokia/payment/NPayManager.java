/*
 * Stand-in for the Nokia In-App Payment API's NPayManager: the phone's billing
 * service can't be had here. The billing app counts as installed, it answers
 * product data at once, and it refuses every purchase; only a test's own call
 * to setApproveForTest makes it approve one.
 */
package com.nokia.payment;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class NPayManager {

	/* purchase status as the billing app reports it: 0 is a success */
	static final int PURCHASE_APPROVED = 0;
	static final int PURCHASE_REFUSED = 1;

	private static boolean approve = false;

	private NPayListener listener;

	public NPayManager(MIDlet midlet) {
	}

	/* For tests only: whether the purchases that follow are approved */
	public static void setApproveForTest(boolean approvePurchases) {
		approve = approvePurchases;
	}

	public void setNPayListener(NPayListener listener) {
		this.listener = listener;
	}

	public boolean isNPayAvailable() {
		return true;
	}

	public void launchNPaySetup() throws ConnectionNotFoundException {
		throw new ConnectionNotFoundException("No NPay setup can be launched here");
	}

	/* Answers the listener with one product for each id before it returns */
	public void getProductData(String[] productIds) throws NPayException {
		ProductData[] data = new ProductData[productIds.length];
		for (int i = 0; i < productIds.length; i++) {
			data[i] = new ProductData(productIds[i], "0.99", "EUR");
		}
		listener.productDataReceived(data);
	}

	/* Answers the listener from its own thread, as the billing app does after its screens */
	public void purchaseProduct(final String productId) throws NPayException {
		final boolean approved = approve;
		new Thread() {
			public void run() {
				if (approved) {
					listener.purchaseCompleted(new PurchaseData(productId,
							PURCHASE_APPROVED, "Purchase approved"));
				} else {
					listener.purchaseCompleted(new PurchaseData(productId,
							PURCHASE_REFUSED, "The purchase was not made: no billing service here"));
				}
			}
		}.start();
	}
}
