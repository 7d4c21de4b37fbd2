/*
 * Builds a JSONObject for a ContactDTO with id, name, phone, cell and email keys, nesting each
 * address that is present through CAddressDtoTransformer.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.ContactDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class CContactDtoTransformer {

	public static JSONObject transformToJsonObj(ContactDTO dto) throws JSONException {
		JSONObject result = new JSONObject();

		result.put("id", dto.getId());
		result.put("name", dto.getName());
		result.put("phoneNumber", dto.getPhoneNumber());
		result.put("cellNumber", dto.getCellNumber());
		result.put("email", dto.getEmail());
		// An address is added only when present, so a null address leaves its key out rather than
		// storing an empty object.
		if (dto.getMailingAddress() != null) {
			result.put("mailingAddress",
					CAddressDtoTransformer.transformToJsonObj(dto.getMailingAddress()));
		}
		if (dto.getMainAddress() != null) {
			result.put("mainAddress", CAddressDtoTransformer.transformToJsonObj(dto.getMainAddress()));
		}

		return result;
	}
}
