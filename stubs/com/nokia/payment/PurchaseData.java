/*
 * Stand-in for the Nokia In-App Payment API's PurchaseData: the phone's billing
 * service can't be had here (see NPayManager).
 */
package com.nokia.payment;

public class PurchaseData {

	private final String productId;
	private final int status;
	private final String message;

	PurchaseData(String productId, int status, String message) {
		this.productId = productId;
		this.status = status;
		this.message = message;
	}

	public String getProductId() {
		return productId;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
