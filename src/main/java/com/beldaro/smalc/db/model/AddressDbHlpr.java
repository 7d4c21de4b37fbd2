/*
 * Copies an AddressDTO field by field into a new Address (id, both lines, city, state and zip). A
 * null DTO throws NullPointerException.
 */
package com.beldaro.smalc.db.model;

import com.beldaro.smob.model.client.AddressDTO;

/**
 * Address Database Helper class
 * 
 */
public class AddressDbHlpr {

	public static Address toAddressDbo(AddressDTO addressDto) {
		final Address address = new Address();
		address.setId(addressDto.getId());
		address.setLine1(addressDto.getLine1());
		address.setLine2(addressDto.getLine2());
		address.setCity(addressDto.getCity());
		address.setState(addressDto.getState());
		address.setZip(addressDto.getZip());
				
		return address;
	}

}
