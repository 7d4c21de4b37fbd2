/*
 * Static helpers convert between a plain field-name-to-value map and FormFldEntryDTO entries, and
 * copy one entry's fields onto another.
 */
package com.beldaro.acord.model.shared.file;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FormFldEntryDtoHlpr {
	/**
	 * Each key becomes an entry with that name and value, with both flags left false; a null input
	 * map throws NullPointerException.
	 */
	public static Map<String, FormFldEntryDTO> fromFldValMap(
			Map<String, String> fldValMap) {
		Map<String, FormFldEntryDTO> rslt = new HashMap<String, FormFldEntryDTO>();
		Set<String> keys = fldValMap.keySet();
		Iterator<String> itor = keys.iterator();
		while(itor.hasNext()) {
			String key = itor.next();
			FormFldEntryDTO d = new FormFldEntryDTO();
			d.setFldNm(key);
			d.setVal(fldValMap.get(key));
			rslt.put(key, d);
		}
		return rslt;
	}
	/**
	 * When exclBin is true, entries with the bin flag set are skipped; an entry with a duplicate
	 * name overwrites the earlier one in the result.
	 */
	public static Map<String, String> toFldValMap(
			Collection<FormFldEntryDTO> flds, boolean exclBin) {
		Map<String, String> rslt = new HashMap<String, String>();
		for(FormFldEntryDTO fld : flds) {
			if(fld.isBin()&&exclBin) {
				continue;
			}
			rslt.put(fld.getFldNm(), fld.getVal());
		}
		return rslt;
	}
	
	public static void cpyShlw(FormFldEntryDTO srcObj, FormFldEntryDTO trgtObj) {
		trgtObj.setFldNm(srcObj.getFldNm());
		trgtObj.setVal(srcObj.getVal());
		trgtObj.setSgn(srcObj.isSgn());
		trgtObj.setBin(srcObj.isBin());
	}
}
