package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Address part of a target profile search (TrgtPrflCritrDTO.addrCritr).
 */
public class AddrCritrDTO implements Serializable {

	private static final long serialVersionUID = -7459671235719589202L;

}
