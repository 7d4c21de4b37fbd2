/*
 * Enumerates phone number types with display labels; getAsMap turns them into a map from constant
 * name to label.
 */
package com.beldaro.smob.model.client;

import java.util.HashMap;
import java.util.Map;

public enum PhoneNbrType
{
	HOME("Home"),
    MOBILE("Mobile"),
	OFFICE("Office"),
	FAX("Fax"),
	CUSTOM("Custom");

	private String entity;

    private PhoneNbrType(
        String entity)
    {
        this.entity = entity;
    }

    public String getUserFriendlyString()
    {
        return entity;
    }

    /**
     * Builds a new map on each call from the constants listed below; CUSTOM is not put in, so the
     * map holds only the other four types.
     */
    public static Map<String,String> getAsMap() 
    {
        HashMap<String,String> reasonMap = new HashMap<String,String>();

        reasonMap.put(PhoneNbrType.HOME.name(), PhoneNbrType.HOME.getUserFriendlyString());
        reasonMap.put(PhoneNbrType.MOBILE.name(), PhoneNbrType.MOBILE.getUserFriendlyString());
        reasonMap.put(PhoneNbrType.OFFICE.name(), PhoneNbrType.OFFICE.getUserFriendlyString());
        reasonMap.put(PhoneNbrType.FAX.name(), PhoneNbrType.FAX.getUserFriendlyString());

        return reasonMap;
    }
}
