/*
 * Checked exception without fields, declared by CdaRsProxy.execute and CdaRS.
 */
package com.beldaro.cda.android.net;

public class FailedActivationException extends Exception {

	private static final long serialVersionUID = -1718858693979373618L;

}
