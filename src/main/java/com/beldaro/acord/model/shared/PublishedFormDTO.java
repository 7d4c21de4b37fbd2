/*
 * Serializable settings for one published form: the form file and target folder as
 * FileMetadataDTOs, published and deactivated dates, link text, recipient addresses, access type,
 * an optional field map, file-name and parameter names, payment settings, after-submit messages
 * and postback options. The getters and setters hold no logic, so the field initialisers below
 * alone decide what a fresh instance holds.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.PublishedFormConsts.AcsType;
import com.beldaro.acord.model.shared.form.FormFldMapDTO;

import java.io.Serializable;
import java.util.Date;

public class PublishedFormDTO
implements Serializable
{
	private static final long serialVersionUID = 6065195585356245132L;	

	/**
	 * id starts at -1L rather than null, so getId on a fresh instance returns a value.
	 */
	private Long id = -1L;
	/**
	 * publishedForm and targetFolder start as empty FileMetadataDTO objects, so their getters
	 * return non-null until a setter is passed null.
	 */
	private FileMetadataDTO publishedForm = new FileMetadataDTO();	
	private FileMetadataDTO targetFolder = new FileMetadataDTO();
	/**
	 * The Date getters return the stored object itself, so changing a returned Date changes this
	 * DTO as well.
	 */
	private Date publishedDate;
	private Date deactivatedDate;
	private String viewUrl;
	private String linkText;	
	/**
	 * toAddresses is a single String, not a list, and it starts empty rather than null.
	 */
	private String toAddresses = "";
	private boolean allwSv = true;
	/**
	 * acsType defaults to FLBL, whose label is "Fillable".
	 */
	private AcsType acsType = AcsType.FLBL;
	/**
	 * useFpFldMap and fpFldMap are set separately. Turning the flag on does not create a map, so
	 * fpFldMap can still be null while the flag is true.
	 */
	private boolean useFpFldMap = false;
	private FormFldMapDTO fpFldMap;
	private String fileNmPrfx;
	private String entryIdParamNm;
	private String authTokenParamNm;
	private boolean inclFileLnkInEml;
	/**
	 * acceptPymnt is a Boolean object, unlike the other flags, so it can be null as well as true
	 * or false. Unboxing a null value into a boolean throws NullPointerException.
	 */
	private Boolean acceptPymnt;
	private String sepPaymentUrl;
	private String afterSbmtHdr;
	private String afterSbmtMsg;
	private boolean fileLnkInCpyEmlAllwEdt;
	private String postbackUrl;
	private boolean postbackFormDataEnbl;
	private boolean postbackBinDataEnbl;
	/**
	 * keepFile and allwSv start true; every other primitive boolean here starts false.
	 */
	private boolean keepFile = true;
	
	public Long getId()
	{
		return id;
	}
	public void setId(Long id)
	{
		this.id = id;
	}
	public FileMetadataDTO getPublishedForm()
	{
		return publishedForm;
	}
	public void setPublishedForm(FileMetadataDTO publishedForm)
	{
		this.publishedForm = publishedForm;
	}
	public FileMetadataDTO getTargetFolder()
	{
		return targetFolder;
	}
	public void setTargetFolder(FileMetadataDTO targetFolder)
	{
		this.targetFolder = targetFolder;
	}
	public Date getPublishedDate()
	{
		return publishedDate;
	}
	public void setPublishedDate(Date publishedDate)
	{
		this.publishedDate = publishedDate;
	}
	public Date getDeactivatedDate()
	{
		return deactivatedDate;
	}
	public void setDeactivatedDate(Date deactivatedDate)
	{
		this.deactivatedDate = deactivatedDate;
	}
	public String getViewUrl()
	{
		return viewUrl;
	}
	public void setViewUrl(String viewUrl)
	{
		this.viewUrl = viewUrl;
	}
	public String getLinkText()
	{
		return linkText;
	}
	/**
	 * The text is stored at any length; MAX_SZ_LINK_TXT from PublishedFormConsts is not applied
	 * here.
	 */
	public void setLinkText(String linkText)
	{
		this.linkText = linkText;
	}
	public String getToAddresses()
	{
		return toAddresses;
	}
	public void setToAddresses(String toAddresses)
	{
		this.toAddresses = toAddresses;
	}
	public boolean isAllwSv()
	{
		return allwSv;
	}
	public void setAllwSv(boolean allwSv)
	{
		this.allwSv = allwSv;
	}
	public AcsType getAcsType()
	{
		return acsType;
	}
	public void setAcsType(AcsType acsType)
	{
		this.acsType = acsType;
	}
	public FormFldMapDTO getFpFldMap()
	{
		return fpFldMap;
	}
	public void setFpFldMap(FormFldMapDTO fpFldMap)
	{
		this.fpFldMap = fpFldMap;
	}
	public boolean isUseFpFldMap()
	{
		return useFpFldMap;
	}
	public void setUseFpFldMap(boolean useFpFldMap)
	{
		this.useFpFldMap = useFpFldMap;
	}
	public String getFileNmPrfx()
	{
		return fileNmPrfx;
	}
	public void setFileNmPrfx(String fileNmPrfx)
	{
		this.fileNmPrfx = fileNmPrfx;
	}
	public String getEntryIdParamNm()
	{
		return entryIdParamNm;
	}
	public void setEntryIdParamNm(String entryIdParamNm)
	{
		this.entryIdParamNm = entryIdParamNm;
	}
	public String getAuthTokenParamNm()
	{
		return authTokenParamNm;
	}
	public void setAuthTokenParamNm(String authTokenParamNm)
	{
		this.authTokenParamNm = authTokenParamNm;
	}
	public boolean isInclFileLnkInEml()
	{
		return inclFileLnkInEml;
	}
	public void setInclFileLnkInEml(boolean inclFileLnkInEml)
	{
		this.inclFileLnkInEml = inclFileLnkInEml;
	}
	public Boolean getAcceptPymnt()
	{
		return acceptPymnt;
	}
	public void setAcceptPymnt(Boolean acceptPymnt)
	{
		this.acceptPymnt = acceptPymnt;
	}
	public String getSepPaymentUrl()
	{
		return sepPaymentUrl;
	}
	public void setSepPaymentUrl(String sepPaymentUrl)
	{
		this.sepPaymentUrl = sepPaymentUrl;
	}
	public String getAfterSbmtHdr()
	{
		return afterSbmtHdr;
	}
	/**
	 * Neither this setter nor setAfterSbmtMsg applies MAX_SZ_AFTER_SBMT_HDR or
	 * MAX_SZ_AFTER_SBMT_MSG from PublishedFormConsts.
	 */
	public void setAfterSbmtHdr(String afterSbmtHdr)
	{
		this.afterSbmtHdr = afterSbmtHdr;
	}
	public String getAfterSbmtMsg()
	{
		return afterSbmtMsg;
	}
	public void setAfterSbmtMsg(String afterSbmtMsg)
	{
		this.afterSbmtMsg = afterSbmtMsg;
	}
	public boolean isFileLnkInCpyEmlAllwEdt()
	{
		return fileLnkInCpyEmlAllwEdt;
	}
	public void setFileLnkInCpyEmlAllwEdt(boolean fileLnkInCpyEmlAllwEdt)
	{
		this.fileLnkInCpyEmlAllwEdt = fileLnkInCpyEmlAllwEdt;
	}
	public String getPostbackUrl()
	{
		return postbackUrl;
	}
	public void setPostbackUrl(String postbackUrl)
	{
		this.postbackUrl = postbackUrl;
	}
	public boolean isPostbackFormDataEnbl()
	{
		return postbackFormDataEnbl;
	}
	public void setPostbackFormDataEnbl(boolean postbackFormDataEnbl)
	{
		this.postbackFormDataEnbl = postbackFormDataEnbl;
	}
	public boolean isPostbackBinDataEnbl()
	{
		return postbackBinDataEnbl;
	}
	public void setPostbackBinDataEnbl(boolean postbackBinDataEnbl)
	{
		this.postbackBinDataEnbl = postbackBinDataEnbl;
	}
	public boolean isKeepFile()
	{
		return keepFile;
	}
	public void setKeepFile(boolean keepFile)
	{
		this.keepFile = keepFile;
	}
}//PublishedFormDTO
