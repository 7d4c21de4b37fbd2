/*
 * Fixed set of three values, each paired with a display label, plus a name-to-label map built on
 * request.
 */
package com.beldaro.smob.model.client;

import java.util.HashMap;
import java.util.Map;

public enum DisabledBy {
    USER("User"), ADMIN("Acme Admin"), BILLER("Auto Billing System");

    private String entity;

    DisabledBy(String entity) {
        this.entity = entity;
    }

    public String getUserFriendlyString() {
        return entity;
    }

    /**
     * Builds a new HashMap on each call, so callers may change it freely. Keys are constant names,
     * for example BILLER maps to 'Auto Billing System', and iteration order is unspecified.
     */
    public static Map<String, String> getAsMap() {
        HashMap<String, String> reasonMap = new HashMap<String, String>();
        reasonMap.put(USER.name(), USER.getUserFriendlyString());
        reasonMap.put(ADMIN.name(), ADMIN.getUserFriendlyString());
        reasonMap.put(BILLER.name(), BILLER.getUserFriendlyString());

        return reasonMap;
    }
}
