/*
 * Converts a ProfileDTO into either a database CProfile or a JSONObject. The database form
 * flattens the contact into the profile's name and keeps only the mailing address, wrapped in a
 * CProfileAddress link. The JSON form nests the whole contact via CContactDtoTransformer.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.sh.android.db.model.cmmn.CProfile;
import com.beldaro.sh.android.db.model.cmmn.CProfileAddress;

import org.json.JSONException;
import org.json.JSONObject;

public class CProfileDtoTransformer {

	public static CProfile transformToDbObj(ProfileDTO dto) {
		CProfile result = new CProfile();

		result.setId(dto.getId());

		ContactDTO contact = dto.getContact();
		if (contact != null) {
			result.setName(contact.getName());
			AddressDTO ma = contact.getMailingAddress();
			if (ma != null) {
				// The link points back to the new profile and is tagged MAILING; the contact's
				// main address is not carried over.
				CProfileAddress pa = new CProfileAddress();
				pa.setProfile(result);
				pa.setAddress(CAddressDtoTransformer.transformToDbObj(ma));
				pa.setAddressType(CProfileAddress.AddressType.MAILING);

				result.setMailingAddress(pa);
			}
		}

		return result;
	}

	public static JSONObject transformToJsonObj(ProfileDTO dto) throws JSONException {
		JSONObject result = new JSONObject();

		result.put("id", dto.getId());
		if (dto.getContact() != null) {
			result.put("contact", CContactDtoTransformer.transformToJsonObj(dto.getContact()));
		}

		return result;
	}
}
