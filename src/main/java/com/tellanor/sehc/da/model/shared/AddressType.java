package com.tellanor.sehc.da.model.shared;

/**
 * Kind of a user profile address (UserProfileAddressDTO.type), read by name with valueOf.
 */
public enum AddressType {

}
