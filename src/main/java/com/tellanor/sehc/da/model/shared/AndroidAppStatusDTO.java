package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Status the server gives for one version of the Android app (SecureCanvassDataRS.getAppStatus).
 */
public class AndroidAppStatusDTO implements Serializable {

	private static final long serialVersionUID = 2806351219169253942L;

}
