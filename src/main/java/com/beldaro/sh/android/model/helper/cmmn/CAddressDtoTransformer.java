/*
 * Copies an AddressDTO's id, two address lines, city, state and zip into either a new database
 * CAddress or a new JSONObject; neither method reads the line-1 number or name fields.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.sh.android.db.model.cmmn.CAddress;

import org.json.JSONException;
import org.json.JSONObject;

public class CAddressDtoTransformer {

	public static CAddress transformToDbObj(AddressDTO dto) {
		CAddress result = new CAddress();

		result.setId(dto.getId());
		result.setAddressLine1(dto.getAddressLine1());
		result.setAddressLine2(dto.getAddressLine2());
		result.setCity(dto.getCity());
		result.setState(dto.getState());
		result.setZip(dto.getZip());

		return result;
	}

	/**
	 * Keys mirror the DTO getters, and JSONObject.put removes a key when given null, so null
	 * fields are left out of the result.
	 */
	public static JSONObject transformToJsonObj(AddressDTO dto) throws JSONException {
		JSONObject result = new JSONObject();

		result.put("id", dto.getId());
		result.put("addressLine1", dto.getAddressLine1());
		result.put("addressLine2", dto.getAddressLine2());
		result.put("city", dto.getCity());
		result.put("state", dto.getState());
		result.put("zip", dto.getZip());

		return result;
	}
}
