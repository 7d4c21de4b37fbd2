/*
 * Represents a form as a list of pages, each holding sections of components. It also carries
 * template, publishing, local-response and version settings and optional file metadata. The two
 * static getCmpntsMap methods walk pages, then sections, then components, and index every
 * component by its id. The list version merges the map of each form in list order.
 */
package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.FileMetadataDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F0FormDTO implements Serializable {

	private static final long serialVersionUID = 7057146474924100851L;

	public static Map<Long, F0ComponentDTO> getCmpntsMap(F0FormDTO form) {
		Map<Long, F0ComponentDTO> rslt = new HashMap<Long, F0ComponentDTO>();

		// If a component id repeats, the later component replaces the earlier one, because
		// HashMap.put keeps the last value. For example, two components that both still hold id
		// -1L leave a single entry.
		for (F0PageDTO page : form.getPages()) {
			for (F0SectionDTO sctn : page.getSections()) {
				for (F0ComponentDTO cmpnt : sctn.getComponents()) {
					rslt.put(cmpnt.getId(), cmpnt);
				}
			}
		}

		return rslt;
	}

	public static Map<Long, F0ComponentDTO> getCmpntsMap(List<F0FormDTO> forms) {
		Map<Long, F0ComponentDTO> rslt = new HashMap<Long, F0ComponentDTO>();

		for (F0FormDTO form : forms) {
			// Later forms win clashes, because putAll overwrites keys already taken by an earlier
			// form.
			rslt.putAll(F0FormDTO.getCmpntsMap(form));
		}

		return rslt;
	}

	private Long id = -1L;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	private String name = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// this is not a bi-directional relationship
	private List<F0PageDTO> pages = new ArrayList<F0PageDTO>();

	public List<F0PageDTO> getPages() {
		return pages;
	}

	public void setPages(List<F0PageDTO> pages) {
		this.pages = pages;
	}

	private boolean template;

	public boolean isTemplate() {
		return template;
	}

	public void setTemplate(boolean template) {
		this.template = template;
	}

	private boolean templatePublished;

	public boolean isTemplatePublished() {
		return templatePublished;
	}

	public void setTemplatePublished(boolean templatePublished) {
		this.templatePublished = templatePublished;
	}

	private boolean allowRespLocal;

	public boolean isAllowRespLocal() {
		return allowRespLocal;
	}

	public void setAllowRespLocal(boolean allowRespLocal) {
		this.allowRespLocal = allowRespLocal;
	}

	/**
	 * The version starts at 1, not 0.
	 */
	private long ver = 1l;

	public long getVer() {
		return ver;
	}

	public void setVer(long ver) {
		this.ver = ver;
	}

	// copy of the file metadata associated with form (if the form was
	// created from an XFDF file)
	private FileMetadataDTO file;

	public FileMetadataDTO getFile() {
		return file;
	}

	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}

	private String osFileNm;

	public String getOsFileNm() {
		return osFileNm;
	}

	public void setOsFileNm(String osFileNm) {
		this.osFileNm = osFileNm;
	}

}
