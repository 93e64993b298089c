/*
 * Stand-in for the Vserv in-app ad SDK's listener: the ad service can't be had
 * here (see VservAd).
 */
package vInAppAdEngine;

public interface VservAdListener {

	void vservAdReceived(Object ad);

	void vservAdFailed(Object ad);
}
