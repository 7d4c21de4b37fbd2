/*
 * Holds a form response as a draft: the component values, plus the file name of each component's
 * attachment. toDraftData builds one from an F0FormSubmitData, and
 * F0FormRespDraftDataXmlSerializer writes it as XML. Both lists start empty and are never
 * replaced, so callers change them in place through the getters.
 */
package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//--Bean----------------------------------

public class F0FormRespDraftData {

	//--Bean Constants-----------

	public interface F0FormRespDraftDataConstants {
		/**
		 * These names are used as the wrapper element names for the two lists when this object is
		 * written as XML.
		 */
		public String FIELD_CMPNNT_VALUE_MAP_LIST = "cmpnntValueMapList";
		public String FIELD_CMPNNT_FILENAME_MAP_LIST = "cmpnntFilenameMapList";
	}

	//--Members---------------------------

	private List<F0ComponentValueMapDTO> cmpnntValueMapList = new ArrayList<F0ComponentValueMapDTO>();
	private List<F0CmpnntFilenameMap> cmpnntFilenameMapList = new ArrayList<F0CmpnntFilenameMap>();

	//--Static Methods--------------------

	public static F0FormRespDraftData toDraftData(F0FormSubmitData submitData) {
		F0FormRespDraftData result = new F0FormRespDraftData();

		// cmpnntValueMapList
		result.getCmpnntValueMapList().addAll(submitData.getFormValues());

		// cmpnntFilenameMapList
		Iterator<Map.Entry<Long, File>> it = submitData.getAttmFiles().entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<Long, File> entry = it.next();
			
			
			F0CmpnntFilenameMap item =
			new F0CmpnntFilenameMap(entry.getKey(), entry.getValue().getName());
			result.getCmpnntFilenameMapList().add(item);
			
		}

		return result;
	}

	//--Plain Old Getters/Setters---------

	public List<F0ComponentValueMapDTO> getCmpnntValueMapList() {
		return cmpnntValueMapList;
	}

	public List<F0CmpnntFilenameMap> getCmpnntFilenameMapList() {
		return cmpnntFilenameMapList;
	}

}
