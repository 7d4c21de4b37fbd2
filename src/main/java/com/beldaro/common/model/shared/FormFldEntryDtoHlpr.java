/*
 * Static converters between plain name-to-value maps and FormFldEntryDTO entries, plus a
 * field-by-field copy; both converters return new HashMaps.
 */
package com.beldaro.common.model.shared;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FormFldEntryDtoHlpr {

	/**
	 * Each key becomes an entry whose name and value come from the map, with both flags left
	 * false.
	 */
	public static Map<String, FormFldEntryDTO> fromFldValMap(Map<String, String> fldValMap) {
		Map<String, FormFldEntryDTO> rslt = new HashMap();
		Set<String> keys = fldValMap.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next();
			FormFldEntryDTO d = new FormFldEntryDTO();
			d.setFldNm(key);
			d.setVal(fldValMap.get(key));
			rslt.put(key, d);
		}
		return rslt;
	}
	
	public static Map<String, String> toFldValMap(Collection<FormFldEntryDTO> flds,
			boolean exclBin) {
		Map<String, String> rslt = new HashMap();
		// Entries that share a name overwrite earlier ones, so the last in iteration order wins.
		// When exclBin is true, entries with the bin flag set are skipped.
		for (FormFldEntryDTO fld: flds) {
			if (fld.isBin() && exclBin)
				continue;
			rslt.put(fld.getFldNm(), fld.getVal());
		} // end for
		return rslt;
	} // end fun
	
	/**
	 * Overwrites all four properties of the target; no new object is created.
	 */
	public static void cpyShlw(FormFldEntryDTO srcObj, FormFldEntryDTO trgtObj) {
		trgtObj.setFldNm(srcObj.getFldNm());
		trgtObj.setVal(srcObj.getVal());
		trgtObj.setSgn(srcObj.isSgn());
		trgtObj.setBin(srcObj.isBin());
	}
}
