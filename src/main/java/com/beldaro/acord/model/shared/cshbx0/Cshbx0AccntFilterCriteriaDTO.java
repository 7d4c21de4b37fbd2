/*
 * Serializable class with no instance fields; the serialVersionUID fixes its serialized identity.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0AccntFilterCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -6761381730014243819L;

}
