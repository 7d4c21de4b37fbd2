/*
 * A Serializable class whose body holds just its serialVersionUID constant.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class MobileF0FormRespDTO implements Serializable {

	private static final long serialVersionUID = 7067667947504832605L;

}
