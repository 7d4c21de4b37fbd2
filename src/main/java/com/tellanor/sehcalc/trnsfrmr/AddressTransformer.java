/*
 * Copies address fields between the database Address model and the shared AddressDTO, and renders
 * an AddressDTO as a JSONObject keyed by the DTO property names. Each method is a stateless
 * field-by-field copy, so a field left out of one method is dropped in that direction only.
 */
package com.tellanor.sehcalc.trnsfrmr;

import com.tellanor.sehc.da.model.shared.AddressDTO;
import com.tellanor.sehcalc.db.model.Address;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressTransformer {
    /**
     * Returns a new DTO; obj must be non-null because its getters are called directly.
     */
    public static AddressDTO transformToDto(Address obj) {
        AddressDTO result = new AddressDTO();
        result.setId(obj.getId());
        result.setLine1(obj.getLine1());
        result.setStreetNbr(obj.getStreetNbr());
        result.setRoute(obj.getRoute());
        result.setLine2(obj.getLine2());
        result.setCity(obj.getCity());
        result.setCounty(obj.getCounty());
        result.setState(obj.getState());
        result.setZip(obj.getZip());
        return result;
    }

    public static Address transformToDbObj(AddressDTO dto) {
        Address result = new Address();
        result.setId(dto.getId());
        result.setLine1(dto.getLine1());
        result.setStreetNbr(dto.getStreetNbr());
        result.setRoute(dto.getRoute());
        result.setLine2(dto.getLine2());
        result.setCity(dto.getCity());
        result.setCounty(dto.getCounty());
        result.setState(dto.getState());
        result.setZip(dto.getZip());
        return result;
    }

    /**
     * Keys match the DTO property names. With org.json, putting a null value removes the key
     * instead of storing it, so null fields leave no key in the result.
     */
    public static JSONObject transformToJsonObj(AddressDTO dto) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("id", dto.getId());
        result.put("line1", dto.getLine1());
        result.put("streetNbr", dto.getStreetNbr());
        result.put("route", dto.getRoute());
        result.put("line2", dto.getLine2());
        result.put("city", dto.getCity());
        result.put("county", dto.getCounty());
        result.put("state", dto.getState());
        result.put("zip", dto.getZip());
        return result;
    }
}
