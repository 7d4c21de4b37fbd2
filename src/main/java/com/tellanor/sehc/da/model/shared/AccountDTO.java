package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Account that owns forms, components and canvass transactions. It travels only as a reference.
 */
public class AccountDTO implements Serializable {

	private static final long serialVersionUID = 7553507098585928485L;

}
