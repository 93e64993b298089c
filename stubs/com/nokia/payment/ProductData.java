/*
 * Stand-in for the Nokia In-App Payment API's ProductData: the phone's billing
 * service can't be had here (see NPayManager).
 */
package com.nokia.payment;

public class ProductData {

	private final String productId;
	private final String localizedPrice;
	private final String currency;

	ProductData(String productId, String localizedPrice, String currency) {
		this.productId = productId;
		this.localizedPrice = localizedPrice;
		this.currency = currency;
	}

	public String getProductId() {
		return productId;
	}

	public String getLocalizedPrice() {
		return localizedPrice;
	}

	public String getCurrency() {
		return currency;
	}
}
