/*
 * Checked exception carrying no message, cause or state of its own.
 */
package com.beldaro.alc.net;

public class NoConnectionException extends Exception {
	private static final long serialVersionUID = 7370689620081788393L;
}
