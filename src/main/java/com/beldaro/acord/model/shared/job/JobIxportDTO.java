/*
 * Serializable record of one import or export job, holding its id, type, description and status as
 * strings, the owning account, file details, a response and file-source object, and creation and
 * completion times in epoch milliseconds. The nested enums list the allowed job kinds,
 * descriptions and statuses, and pair each constant with a display label. isImp and isExp compare
 * the stored type string with enum constant names, so the type must be set to a JobIxpType name()
 * such as "IMPORT", not its label.
 */
package com.beldaro.acord.model.shared.job;

import com.beldaro.acord.model.shared.AccountDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobIxportDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -4027248996693355077L;

	private Long id;

	/**
	 * Holds a JobIxpType constant name, which is the form isImp and isExp match against.
	 */
	private String type;

	private String fileExt;

	private JobIxportRespDTO resp;

	private JobIxportFileSrcDTO fileSrc;

	private AccountDTO acct;

	private String descr;

	private String stat;

	private Long dateCrtdMillis;

	private Long dateCmpldMillis;

	private String fileNm;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFileExt() {
		return fileExt;
	}
	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public JobIxportRespDTO getResp() {
		return resp;
	}
	public void setResp(JobIxportRespDTO resp) {
		this.resp = resp;
	}
	public JobIxportFileSrcDTO getFileSrc() {
		return fileSrc;
	}
	public void setFileSrc(JobIxportFileSrcDTO fileSrc) {
		this.fileSrc = fileSrc;
	}

	/**
	 * Calls equals on the field, so a null type throws NullPointerException. The label "Import"
	 * returns false, and only "IMPORT" matches.
	 */
	public boolean isImp(){
		return type.equals(JobIxpType.IMPORT.name());
	}
	public boolean isExp(){
		return type.equals(JobIxpType.EXPORT.name());
	}
	public AccountDTO getAcct() {
		return acct;
	}
	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public String getStat() {
		return stat;
	}
	public void setStat(String stat) {
		this.stat = stat;
	}

	public Long getDateCrtdMillis() {
		return dateCrtdMillis;
	}
	public void setDateCrtdMillis(Long dateCrtdMillis) {
		this.dateCrtdMillis = dateCrtdMillis;
	}
	public Long getDateCmpldMillis() {
		return dateCmpldMillis;
	}
	public void setDateCmpldMillis(Long dateCmpldMillis) {
		this.dateCmpldMillis = dateCmpldMillis;
	}
	public String getFileNm() {
		return fileNm;
	}
	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}

	/**
	 * A constant's name() is what the outer type field stores, while descr is the human-readable
	 * label.
	 */
	public enum JobIxpType {
		IMPORT("Import"),
		EXPORT("Export"),
		EML("Email");

		private String descr;

		private JobIxpType(String descr){
			this.descr = descr;
		}

		public String getDescr(){
			return descr;
		}
		/**
		 * Returns constant names, not labels, so [EXPORT, EML] gives ["EXPORT", "EML"]. An empty
		 * list gives an empty result.
		 */
		public static List<String> toStrs(List<JobIxpType> objs){
			List<String> rslt = new ArrayList<String>();
			for(JobIxpType obj : objs){
				rslt.add(obj.name());
			}
			return rslt;
		}
	}

	public enum JobIxpDescr {
		CERTIFICATE_HOLDER("Certificate Holder"),
		PROFILE("Profile"),
		POLICY("Policy"),
		CRB("Custom Report Builder"),
		CF("Completed Form");

		private String descr;

		private JobIxpDescr(String descr){
			this.descr = descr;
		}

		public String getDescr(){
			return descr;
		}

		/**
		 * Unlike JobIxpType.toStrs, this returns display labels, so [CRB] gives ["Custom Report
		 * Builder"].
		 */
		public static List<String> toDescrStrs(List<JobIxpDescr> objs){
			List<String> rslt = new ArrayList<String>();
			for(JobIxpDescr obj : objs){
				rslt.add(obj.getDescr());
			}
			return rslt;
		}
	}

	/**
	 * The outer stat field is a plain string, and this class does not tie it to these constants.
	 */
	public enum JobIxpStatus {
		QUEUE("In Queue"),
		PROCESSING("Processing"),
		SUCCESS("Completed Successfully"),
		FAILURE("Failed");

		private String descr;

		private JobIxpStatus(String descr){
			this.descr = descr;
		}

		public String getDescr(){
			return descr;
		}
	}

}
