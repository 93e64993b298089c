/*
 * Stand-in for the Vserv in-app ad SDK's manager, which registers the app with the
 * ad service. The ad service can't be had here; there is nothing to register with.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet midlet, Hashtable config) {
	}
}
