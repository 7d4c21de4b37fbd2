/*
 * Collects optional search filters for file metadata: user name, account id, created date range,
 * description, note, tag and exact tag, a hasF0Form flag, a bf file, a file name with a comparison
 * mode, a parent id, trash and certificate flags, file types with a set operator, a my-files flag,
 * a policy id, explicit ids, permission criteria and sorts. Most fields start null. The fileTypes
 * and ids lists start empty, sorts starts null, and the operators default to IN for file types and
 * LIKE for the name.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileCriteriaDTO implements Serializable{
	private static final long serialVersionUID = 107944244930535554L;
	
	private String usrNm;
	private String acctId;
	private DateTimeStrRngCritr crtdDtRngCritr;
	private String descr;
	private String note;
	private String tag;
	private String exactTag;
	private Boolean hasF0Form;
	private FileMetadataDTO bf;
	
	/**
	 * These fields are protected, so subclasses can use them directly, unlike the private fields
	 * above.
	 */
	protected String fileName;
	protected Long fileParentId;
	protected Boolean trash;
	protected Boolean certificatesOnly;
	/**
	 * Starts as an empty list rather than null, so FileCriteriaModelHelper.copy can append to it
	 * without a check.
	 */
	protected List<FileMetadataType> fileTypes=new ArrayList<FileMetadataType>();
	protected Boolean myFilesOnly;
	/**
	 * Defaults to IN and applies to fileTypes.
	 */
	protected SetOprtr fileTypesSetOprtr=SetOprtr.IN;
	private Long policyId;
	protected List<Long> ids=new ArrayList<Long>();
	/**
	 * By default fileName is compared with LIKE.
	 */
	private StrCmpOprtr fileNmStrCmpOprtr=StrCmpOprtr.LIKE;
	private FilePermCritrDTO permCritr;
	/**
	 * Unlike fileTypes and ids, this starts null, so callers must check before iterating.
	 */
	private List<FileMetadataSort> sorts;
	
	/**
	 * Resets only fileName, and sets it to an empty string rather than null; every other filter
	 * keeps its value.
	 */
	public void clear() {
		fileName="";
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getFileParentId() {
		return fileParentId;
	}

	public void setFileParentId(Long fileParentId) {
		this.fileParentId = fileParentId;
	}

	public Boolean getTrash() {
		return trash;
	}

	public void setTrash(Boolean trash) {
		this.trash = trash;
	}

	public Boolean getCertificatesOnly() {
		return certificatesOnly;
	}

	public void setCertificatesOnly(Boolean certificatesOnly) {
		this.certificatesOnly = certificatesOnly;
	}

	public List<FileMetadataType> getFileTypes() {
		return fileTypes;
	}

	public void setFileTypes(List<FileMetadataType> fileTypes) {
		this.fileTypes = fileTypes;
	}

	public Boolean getMyFilesOnly() {
		return myFilesOnly;
	}

	public void setMyFilesOnly(Boolean myFilesOnly) {
		this.myFilesOnly = myFilesOnly;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public SetOprtr getFileTypesSetOprtr() {
		return fileTypesSetOprtr;
	}

	public void setFileTypesSetOprtr(SetOprtr fileTypesSetOprtr) {
		this.fileTypesSetOprtr = fileTypesSetOprtr;
	}
	public FilePermCritrDTO getPermCritr() {
		return permCritr;
	}
	public void setPermCritr(FilePermCritrDTO permCritr) {
		this.permCritr = permCritr;
	}

	public List<Long> getIds() {
		return ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public DateTimeStrRngCritr getCrtdDtRngCritr() {
		return crtdDtRngCritr;
	}

	public void setCrtdDtRngCritr(DateTimeStrRngCritr crtdDtRngCritr) {
		this.crtdDtRngCritr = crtdDtRngCritr;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getExactTag() {
		return exactTag;
	}

	public void setExactTag(String exactTag) {
		this.exactTag = exactTag;
	}

	public FileMetadataDTO getBf() {
		return bf;
	}

	public void setBf(FileMetadataDTO bf) {
		this.bf = bf;
	}

	public Boolean getHasF0Form() {
		return hasF0Form;
	}

	public void setHasF0Form(Boolean hasF0Form) {
		this.hasF0Form = hasF0Form;
	}

	public String getUsrNm() {
		return usrNm;
	}

	public void setUsrNm(String usrNm) {
		this.usrNm = usrNm;
	}

	public String getAcctId() {
		return acctId;
	}

	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

	public List<FileMetadataSort> getSorts() {
		return sorts;
	}

	public void setSorts(List<FileMetadataSort> sorts) {
		this.sorts = sorts;
	}

	public StrCmpOprtr getFileNmStrCmpOprtr() {
		return fileNmStrCmpOprtr;
	}

	public void setFileNmStrCmpOprtr(StrCmpOprtr fileNmStrCmpOprtr) {
		this.fileNmStrCmpOprtr = fileNmStrCmpOprtr;
	}

}
