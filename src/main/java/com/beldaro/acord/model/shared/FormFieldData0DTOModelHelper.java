package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormFieldData0DTOModelHelper {

    /**
     * Builds one field data entry per map entry, keyed by XFDF field name.
     *
     * @param fieldValueMap
     *            XFDF field name to value
     * @return The field data list
     */
    public static List<FormFieldData0DTO> fromFieldValueMap(final Map<String, String> fieldValueMap) {
        // The list follows the map's key iteration order, so a HashMap gives no fixed order. An
        // empty map gives an empty list, and a null map throws.
        final List<FormFieldData0DTO> rslt = new ArrayList<FormFieldData0DTO>();
        // get keyset
        final Set<String> keys = fieldValueMap.keySet();
        FormFieldData0DTO d;
        String key;
        for (Iterator<String> it = keys.iterator(); it.hasNext();) {
            key = it.next();
            d = new FormFieldData0DTO();
            d.setXfdfFieldName(key);
            d.setValue(fieldValueMap.get(key));
            rslt.add(d);
        }
        return rslt;
    }

    /**
     * @param flds
     * @param excludeBin
     *            If true, binary fields are left out.
     * @return XFDF field name to value
     */
    public static Map<String, String> toFieldValueMap(final List<FormFieldData0DTO> flds, final boolean excludeBin) {
        // When two entries share an XFDF field name, the later one overwrites the earlier, so the
        // map can be smaller than the list.
        final Map<String, String> rslt = new HashMap<String, String>();
        boolean store;
        for (FormFieldData0DTO fld : flds) {
            store = true;
            // Binary fields are kept whenever excludeBin is false.
            if (fld.isBinary() && (excludeBin)) {
                store = false;
            }
            if (store)
                rslt.put(fld.getXfdfFieldName(), fld.getValue());
        }
        return rslt;
    }
}
