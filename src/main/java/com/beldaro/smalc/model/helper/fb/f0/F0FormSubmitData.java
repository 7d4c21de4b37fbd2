/*
 * Mutable holder for a form submission: component values, attachment files keyed by component id,
 * and an optional string of email addresses to copy. The getters return the live collections,
 * which callers fill in place. The draft and local data classes read the collections from here to
 * build their own copies.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F0FormSubmitData implements Serializable {
	
	/**
	 * Fixed version id for Java serialization; changing it stops previously serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 6539083045600087481L;

	//--Members---------------------------

	// formValues
	private List<F0ComponentValueMapDTO> formValues = new ArrayList<F0ComponentValueMapDTO>();

	// attachment files keyed by component id
	private Map<Long, File> attmFiles = new HashMap<Long, File>();
	
	/**
	 * Stored as given; this class sets no format for it.
	 */
	private String emailAddressesToCopy;

	//--Plain Old Getters/Setters---------

	public List<F0ComponentValueMapDTO> getFormValues() {
		return formValues;
	}
	
	public Map<Long, File> getAttmFiles() {
		return attmFiles;
	}

	public String getEmailAddressesToCopy() {
		return emailAddressesToCopy;
	}

	public void setEmailAddressesToCopy(String emailAddressesToCopy) {
		this.emailAddressesToCopy = emailAddressesToCopy;
	}
}
