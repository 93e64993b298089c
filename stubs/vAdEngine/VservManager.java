/*
 * Stand-in for the Vserv ad SDK's full-screen ad manager: the ad service can't be
 * had here. It shows no ad and hands control back at once, from its own thread as
 * the SDK does after its ad: "start" to constructorMainApp and startMainApp, "mid"
 * to resumeMainApp, "end" to the MIDlet's notifyDestroyed.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(final MIDlet midlet, Hashtable config) {
		final String showAt = (String) config.get("showAt");
		new Thread() {
			public void run() {
				VservInterface app = (VservInterface) midlet;
				if ("start".equals(showAt)) {
					app.constructorMainApp();
					app.startMainApp();
				} else if ("mid".equals(showAt)) {
					app.resumeMainApp();
				} else if ("end".equals(showAt)) {
					midlet.notifyDestroyed();
				}
			}
		}.start();
	}
}
