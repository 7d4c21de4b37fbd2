/*
 * Builds view managers for the components of one form section, then drives value storage and
 * validation across them. inflate walks the section's components in order, picks a manager class
 * by component type, seeds it with saved or prefilled data and inflates it. Seeding follows a
 * fixed priority: a draft with data wins, then a local form response with data, and only when
 * neither has data are autofill values, component value maps and binary filename maps used.
 * setFormViewManager must be called before inflate, since every component reads flatten from it.
 * setDraft and setFormRespLocal only take effect if called before inflate.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.ViewGroup;

import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class F0SectionViewManager {

	private Context context;
	private ViewGroup viewGroup;
	private F0SectionDTO section;
	/**
	 * Filled only by addComponents, in component order; the list is never cleared, so a second
	 * inflate would append a second set of managers.
	 */
	private List<AbsF0ComponentViewManager> helperCollection = new ArrayList<AbsF0ComponentViewManager>();
	private F0FormRespDraft draft;
	private AbsF0FormViewManager formViewManager;
	private F0FormRespLocal formRespLocal;

	public F0SectionViewManager(Context context, ViewGroup viewGroup, F0SectionDTO section) {
		this.context = context;
		this.viewGroup = viewGroup;
		this.section = section;
	}

	public void inflate() {
		add();
	}

	private void add() {
		addHeader();
		addComponents();
	}

	private void addHeader() {
	}

	private void addComponents() {

		for (F0ComponentDTO component : section.getComponents()) {
			AbsF0ComponentViewManager h;
			// Types are compared with equals in sequence; a type matching none of these falls
			// through to the generic manager.
			if (component.getType().equals(F0ComponentDtoConstants.Type.DROPDOWN_LIST)) {
				h = new F0CmpnntDropDownListViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.RADIO)) {
				h = new F0CmpnntRadioViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.CHECKBOX)) {
				h = new F0CmpnntCheckBoxViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.DATEPICKER)) {
				h = new F0CmpnntDatePickerViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.FILE_ATTM)) {
				h = new F0CmpnntFileAttmViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.GEOLOCATION)) {
				h = new F0CmpnntGeolocationViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.SIG)) {
				h = new F0CmpnntSigViewManager(context, viewGroup, component);
			} else if (component.getType().equals(F0ComponentDtoConstants.Type.SKTCH)) {
				h = new F0CmpnntSktchViewManager(context, viewGroup, component);
			} else {
				// EMAIL_TO components are registered with the form view manager and are still
				// rendered by the generic manager, like any other unmatched type.
				if (component.getType().equals(F0ComponentDtoConstants.Type.EMAIL_TO)) {
					formViewManager.addEmlToCmpnnt(component);
				}
				h = new F0ComponentViewManager(context, viewGroup, component);
			}

			// Pass flatten
			h.setFlatten(formViewManager.isFlatten());

			// Load draft or local form response if necessary
			if (draft != null && draft.getData() != null) {
				// A draft whose data is null is skipped, so seeding falls through to the local
				// response and then to the prefill sources.
				prepForDraft(component, h);
			} else if (formRespLocal != null && formRespLocal.getData() != null) {
				prepForFormRespLocal(component, h);
			} else {

				// Load autofill values if necessary
				Map<String, String> autofillMap = formViewManager.getAutofillMap();
				// Autofill is keyed by XFDF field name; components with a blank field name get
				// nothing, and a name missing from the map passes null to setAutofillValue.
				if (autofillMap != null && StringUtils.isNotBlank(component.getXfdfFieldName())) {
					String autofillValue = formViewManager.getAutofillMap().get(component.getXfdfFieldName());
					h.setAutofillValue(autofillValue);
				}

				// Load component value maps if necessary
				List<F0ComponentValueMapDTO> cmpnntValueMaps = formViewManager.getCmpnntValueMaps();
				// Empty or null lists are skipped, so no per-component search runs.
				if (cmpnntValueMaps != null && cmpnntValueMaps.size() > 0) {
					loadCmpnntValueMaps(component, cmpnntValueMaps, h);
				}

				// Load binary component filename maps if necessary
				List<F0CmpnntFilenameMap> binCmpnntFilenameMaps = formViewManager.getBinCmpnntFilenameMaps();
				if (binCmpnntFilenameMaps != null && binCmpnntFilenameMaps.size() > 0) {
					loadBinCmpnntFilenameMaps(component, binCmpnntFilenameMaps, h);
				}
			}

			// Add the component
			helperCollection.add(h);
			// Inflated only after every setter above has been applied to h.
			h.inflate();
		}

	}

	/**
	 * The first map whose component id matches wins and later duplicates are ignored; with no
	 * match, h is left untouched.
	 */
	private void loadCmpnntValueMaps(F0ComponentDTO cmpnnt, List<F0ComponentValueMapDTO> cmpnntValueMaps, AbsF0ComponentViewManager h) {
		for (F0ComponentValueMapDTO cmpnntValueMap : cmpnntValueMaps) {
			if (cmpnnt.getId().equals(cmpnntValueMap.getComponentId())) {
				h.setCmpnntValueMap(cmpnntValueMap);
				break;
			}
		}
	}

	/**
	 * Same first-match rule as loadCmpnntValueMaps, matched on getCmpnntId instead.
	 */
	private void loadBinCmpnntFilenameMaps(F0ComponentDTO cmpnnt, List<F0CmpnntFilenameMap> binCmpnntFilenameMaps, AbsF0ComponentViewManager h) {
		for (F0CmpnntFilenameMap binCmpnntFilenameMap : binCmpnntFilenameMaps) {
			if (cmpnnt.getId().equals(binCmpnntFilenameMap.getCmpnntId())) {
				h.setCmpnntFilenameMap(binCmpnntFilenameMap);
				break;
			}
		}
	}

	/**
	 * The draft id is set only when a value map or filename map matches, so a component with
	 * nothing saved in the draft never receives the draft id.
	 */
	private void prepForDraft(F0ComponentDTO cmpnnt, AbsF0ComponentViewManager h) {
		for (F0ComponentValueMapDTO cmpnntValueMap : draft.getData().getCmpnntValueMapList()) {
			if (cmpnnt.getId().equals(cmpnntValueMap.getComponentId())) {
				h.setDraftId(draft.getId());
				h.setCmpnntValueMap(cmpnntValueMap);
				break;
			}
		}
		for (F0CmpnntFilenameMap cmpnntFilenameMap : draft.getData().getCmpnntFilenameMapList()) {
			if (cmpnnt.getId().equals(cmpnntFilenameMap.getCmpnntId())) {
				h.setDraftId(draft.getId());
				h.setCmpnntFilenameMap(cmpnntFilenameMap);
				break;
			}
		}
	}

	/**
	 * Mirrors prepForDraft for a local response; a component gets the response id only when one of
	 * its maps is found there.
	 */
	private void prepForFormRespLocal(F0ComponentDTO cmpnnt, AbsF0ComponentViewManager h) {
		for (F0ComponentValueMapDTO cmpnntValueMap : formRespLocal.getData().getCmpnntValueMapList()) {
			if (cmpnnt.getId().equals(cmpnntValueMap.getComponentId())) {
				h.setFormRespLocalId(formRespLocal.getId());
				h.setCmpnntValueMap(cmpnntValueMap);
				break;
			}
		}
		for (F0CmpnntFilenameMap cmpnntFilenameMap : formRespLocal.getData().getCmpnntFilenameMapList()) {
			if (cmpnnt.getId().equals(cmpnntFilenameMap.getCmpnntId())) {
				h.setFormRespLocalId(formRespLocal.getId());
				h.setCmpnntFilenameMap(cmpnntFilenameMap);
				break;
			}
		}
	}

	public void storeValue(F0FormSubmitData formSubmitData) {
		for (AbsF0ComponentViewManager h : helperCollection) {
			h.storeValue(formSubmitData);
		}
	}

	/**
	 * Returns true if any component's check returned true; the loop never stops early, so every
	 * component runs its check and can set its own error state.
	 */
	public boolean validateAndSetError() {
		boolean result = false;
		for (AbsF0ComponentViewManager h : helperCollection) {
			if (h.validateAndSetError()) {
				result = true;
			}
		}
		return result;
	}

	public void setDraft(F0FormRespDraft draft) {
		this.draft = draft;
	}

	public AbsF0FormViewManager getFormViewManager() {
		return formViewManager;
	}

	public void setFormViewManager(AbsF0FormViewManager formViewManager) {
		this.formViewManager = formViewManager;
	}

	public void setFormRespLocal(F0FormRespLocal formRespLocal) {
		this.formRespLocal = formRespLocal;
	}

}
