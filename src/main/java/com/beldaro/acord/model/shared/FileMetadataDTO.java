/*
 * Carries one file or folder record between layers: identity, type, name, display URLs, counts and
 * flags, plus a parent record and a list of part records, which together form a tree. setFileDescr
 * and setSbnFile keep a two-way link by calling setFile(this) on the child before storing it, so
 * the child can reach this record. Static helpers work on lists of records: isHasForm checks a
 * flag across a list, and getF0FormParts gathers the form objects of the direct parts.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.f0.F0FormDTO;
import com.beldaro.acord.model.shared.file.FormEntryDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * File metadata
 *
 */
public class FileMetadataDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 7391012715740895628L;

	/**
	 * Starts at -1 until setId assigns an id, so a newly built record holds -1 rather than null.
	 */
	private Long id = -1L;

	private String type;

	private String name;

	private FileDescrDTO fileDescr;

	private String crtdDt;

	private Long crtdDtMillis;

	private AccountDTO acct;

	private Boolean shrd;

	private Boolean hasForm;

	/**
	 * The URL of the image to display for the file.
	 */
	private String iconUrl;

	/**
	 * URL to view the file.
	 */
	private String vwUrl;

	private boolean trash = false;

	/**
   * The record node.
   */
  private SBNFileDTO sbnFile;

	private FileMetadataDTO parent;

	/**
	 * Holds direct children only; getF0FormParts reads this one level deep and does not descend
	 * into the parts' own parts.
	 */
	private List<FileMetadataDTO> parts;

	private Map<String, String> formFldValMap;

	private F0FormDTO f0Form;

	private FormEntryDTO formEntry;


	private Boolean offlnEnbld;

	private Integer prvtNtsCnt;

	private Integer tagsCnt;


	private long ver = 1L;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long fileID) {
		this.id = fileID;
	}

	/**
	 * Returns true only when every record has hasForm set to true; the first null or false flag
	 * ends the loop with false. An empty list yields true, and a null list throws
	 * NullPointerException at the loop.
	 */
	public static boolean isHasForm(List<FileMetadataDTO> files) {
		for(FileMetadataDTO f : files) {
			if(f.hasForm == null || f.hasForm == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null when the record has no parts list. Otherwise it returns a new list of the
	 * non-null F0FormDTO objects of the direct parts, in part order, skipping parts without a
	 * form: three parts of which one has a form give a list of size one.
	 */
	public static List<F0FormDTO> getF0FormParts(FileMetadataDTO file) {
		List<F0FormDTO> forms = null;
		if(file.getParts() != null) {
			forms = new ArrayList<F0FormDTO>();
			for(FileMetadataDTO f : file.getParts()) {
				F0FormDTO form = f.getF0Form();
				if(form != null) forms.add(form);
			}
		}
		return forms;
	}

	/**
	 * Uses plain case-sensitive String.compareTo on the names; a null name on this record or on
	 * the argument throws NullPointerException.
	 */
	public int compareToByName(FileMetadataDTO file) {
		return this.name.compareTo(file.getName());
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Form types (BF, CF, ACF) return the bare name; other types get the type appended as an extension.
	 */
	public String getNameWithType() {

		// A null type yields null whatever the name, and the form-type check ignores case.
		// Example: name "report" with type "pdf" gives "report.pdf", and with type "cf" gives
		// "report"; a null name with type "pdf" gives "null.pdf" through String.valueOf.
		return (getType() == null) ? null : ((getType().equalsIgnoreCase("BF") || getType().equalsIgnoreCase("CF") || getType().equalsIgnoreCase("ACF")) ? getName()
				: String.valueOf(getName()) + "." + getType());
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Map<String, String> getFormFldValMap() {
		return formFldValMap;
	}

	public void setFormFldValMap(Map<String, String> formFldValMap) {
		this.formFldValMap = formFldValMap;
	}

	public long getVer() {
		return ver;
	}

	public void setVer(long ver) {
		this.ver = ver;
	}

	public SBNFileDTO getSbnFile() {
		return sbnFile;
	}

	public void setSbnFile(SBNFileDTO sbnFile) {
		// The back-link is set before the field is assigned, so the child points here; passing
		// null only clears this field.
		if (sbnFile != null) {
			sbnFile.setFile(this);
		}
		this.sbnFile = sbnFile;
	}

	public String getCrtdDt() {
		return crtdDt;
	}

	public void setCrtdDt(String crtdDt) {
		this.crtdDt = crtdDt;
	}

	public AccountDTO getAcct() {
		return acct;
	}

	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}

	public Boolean getHasForm() {
		return hasForm;
	}

	public void setHasForm(Boolean hasForm) {
		this.hasForm = hasForm;
	}

	public FileMetadataDTO getParent() {
		return parent;
	}

	public void setParent(FileMetadataDTO parent) {
		this.parent = parent;
	}

	public FileDescrDTO getFileDescr() {
		return fileDescr;
	}

	public void setFileDescr(FileDescrDTO fileDescr) {
		if (fileDescr != null) {
			fileDescr.setFile(this);
		}
		this.fileDescr = fileDescr;
	}

	public Boolean getShrd() {
		return shrd;
	}

	public void setShrd(Boolean shrd) {
		this.shrd = shrd;
	}

	public String getVwUrl() {
		return vwUrl;
	}

	public void setVwUrl(String vwUrl) {
		this.vwUrl = vwUrl;
	}

	public List<FileMetadataDTO> getParts() {
		return parts;
	}

	public void setParts(List<FileMetadataDTO> parts) {
		this.parts = parts;
	}

	public F0FormDTO getF0Form() {
		return f0Form;
	}

	public void setF0Form(F0FormDTO f0Form) {
		this.f0Form = f0Form;
	}

	public Long getCrtdDtMillis() {
		return crtdDtMillis;
	}

	public void setCrtdDtMillis(Long crtdDtMillis) {
		this.crtdDtMillis = crtdDtMillis;
	}

	public FormEntryDTO getFormEntry() {
		return formEntry;
	}

	public void setFormEntry(FormEntryDTO formEntry) {
		this.formEntry = formEntry;
	}

	public Boolean getOfflnEnbld() {
		return offlnEnbld;
	}

	public void setOfflnEnbld(Boolean offlnEnbld) {
		this.offlnEnbld = offlnEnbld;
	}

	public Integer getPrvtNtsCnt() {
		return prvtNtsCnt;
	}

	public void setPrvtNtsCnt(Integer prvtNtsCnt) {
	  this.prvtNtsCnt = prvtNtsCnt;
	}

	public Integer getTagsCnt() {
    return tagsCnt;
  }

	public void setTagsCnt(Integer tagsCnt) {
	  this.tagsCnt = tagsCnt;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

}
