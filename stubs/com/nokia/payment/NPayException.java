/*
 * Stand-in for the Nokia In-App Payment API's NPayException: the phone's billing
 * service can't be had here (see NPayManager).
 */
package com.nokia.payment;

public class NPayException extends Exception {
}
