package com.tellanor.sehc.da.model.shared;

/**
 * Companion of AddressDTO, implemented by its XML parser and serializer. They name the address
 * elements themselves, so no constant is held here yet.
 */
public interface AddressConstants {

}
