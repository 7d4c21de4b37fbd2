package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * One search criterion, as held by TrgtPrflCritrDTO and F0CmpnntRespCritrnDTO.
 */
public class C0CritrnDTO implements Serializable {

	private static final long serialVersionUID = 6983885102923041804L;

}
