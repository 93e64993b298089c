/*
 * Stand-in for the Vserv ad SDK's VservInterface, which the MIDlet implements so
 * that the SDK can hand control back to it after a full-screen ad. The ad service
 * can't be had here (see VservManager).
 */
package vAdEngine;

public interface VservInterface {

	void constructorMainApp();

	void startMainApp();

	void resumeMainApp();
}
