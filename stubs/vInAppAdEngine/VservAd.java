/*
 * Stand-in for the Vserv in-app ad SDK's banner ad: the ad service can't be had
 * here. Each request is answered from its own thread with a blank 300x50 image
 * ad that has an action; the action only prints that the ad was opened.
 */
package vInAppAdEngine;

import javax.microedition.lcdui.Image;

public class VservAd {

	public boolean hasAction = false;

	private final VservAdListener listener;
	private Image ad = null;

	public VservAd(VservAdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		new Thread() {
			public void run() {
				ad = Image.createImage(300, 50);
				hasAction = true;
				listener.vservAdReceived(VservAd.this);
			}
		}.start();
	}

	public String getAdType() {
		return "image";
	}

	public Object getAd() {
		return ad;
	}

	public void handleAdAction() {
		System.out.println("Vserv stand-in: the ad was opened");
	}
}
