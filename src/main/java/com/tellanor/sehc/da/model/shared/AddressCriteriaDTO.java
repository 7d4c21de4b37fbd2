package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Address part of a target search (TargetCriteriaDTO.addrCriteria), built empty by TargetCriteriaDTO.
 */
public class AddressCriteriaDTO implements Serializable {

	private static final long serialVersionUID = -7973436077787560320L;

}
