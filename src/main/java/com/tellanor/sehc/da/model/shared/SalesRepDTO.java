package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Sales rep with four optional commission amount and type pairs, all held as strings.
 */
public class SalesRepDTO implements Serializable {

	private static final long serialVersionUID = -259287941405999731L;

	private Long id;

	private String salesRepCode;

	private String name;

	private String initAmount;
	private String initType;

	private String uploadAmount;
	private String uploadType;

	private String addl1Amount;
	private String addl1Type;

	private String addl2Amount;
	private String addl2Type;

	private Set<AccountDTO> accounts;
	
	private boolean trash;

	public SalesRepDTO() {
		this.id = -1L;
		// Starts with an empty account set, so getAccounts is non-null unless setAccounts(null) is
		// called.
		this.accounts = new HashSet<AccountDTO>();
		this.trash = false;
	}

	/**
	 * @return true if at least one amount and type pair is set
	 */
	public boolean isEligibleForCommission() {
		boolean elig = false;

		// Only null is tested, so empty strings count as set, and an amount without its type does
		// not qualify.
		if ((this.initAmount != null) && (this.initType != null)) {
			elig = true;
		} else if ((this.uploadAmount != null) && (this.uploadType != null)) {
			elig = true;
		} else if ((this.addl1Amount != null) && (this.addl1Type != null)) {
			elig = true;
		} else if ((this.addl2Amount != null) && (this.addl2Type != null)) {
			elig = true;
		}

		return elig;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSalesRepCode() {
		return salesRepCode;
	}

	public void setSalesRepCode(String salesRepCode) {
		this.salesRepCode = salesRepCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the initAmount
	 */
	public String getInitAmount() {
		return initAmount;
	}

	/**
	 * @param initAmount
	 *            the initAmount to set
	 */
	public void setInitAmount(String initAmount) {
		this.initAmount = initAmount;
	}

	/**
	 * @return the initType
	 */
	public String getInitType() {
		return initType;
	}

	/**
	 * @param initType
	 *            the initType to set
	 */
	public void setInitType(String initType) {
		this.initType = initType;
	}

	/**
	 * @return the uploadAmount
	 */
	public String getUploadAmount() {
		return uploadAmount;
	}

	/**
	 * @param uploadAmount
	 *            the uploadAmount to set
	 */
	public void setUploadAmount(String uploadAmount) {
		this.uploadAmount = uploadAmount;
	}

	/**
	 * @return the uploadType
	 */
	public String getUploadType() {
		return uploadType;
	}

	/**
	 * @param uploadType
	 *            the uploadType to set
	 */
	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}

	/**
	 * @return the addl1Amount
	 */
	public String getAddl1Amount() {
		return addl1Amount;
	}

	/**
	 * @param addl1Amount
	 *            the addl1Amount to set
	 */
	public void setAddl1Amount(String addl1Amount) {
		this.addl1Amount = addl1Amount;
	}

	/**
	 * @return the addl1Type
	 */
	public String getAddl1Type() {
		return addl1Type;
	}

	/**
	 * @param addl1Type
	 *            the addl1Type to set
	 */
	public void setAddl1Type(String addl1Type) {
		this.addl1Type = addl1Type;
	}

	/**
	 * @return the addl2Amount
	 */
	public String getAddl2Amount() {
		return addl2Amount;
	}

	/**
	 * @param addl2Amount
	 *            the addl2Amount to set
	 */
	public void setAddl2Amount(String addl2Amount) {
		this.addl2Amount = addl2Amount;
	}

	/**
	 * @return the addl2Type
	 */
	public String getAddl2Type() {
		return addl2Type;
	}

	/**
	 * @param addl2Type
	 *            the addl2Type to set
	 */
	public void setAddl2Type(String addl2Type) {
		this.addl2Type = addl2Type;
	}

	/**
	 * @return the accounts
	 */
	public Set<AccountDTO> getAccounts() {
		return accounts;
	}

	/**
	 * @param accounts
	 *            the accounts to set
	 */
	public void setAccounts(Set<AccountDTO> accounts) {
		// Replaces the set outright; passing null removes the non-null guarantee from the
		// constructor.
		this.accounts = accounts;
	}

	/**
	 * @return the trash
	 */
	public boolean isTrash() {
		return trash;
	}

	/**
	 * @param trash the trash to set
	 */
	public void setTrash(boolean trash) {
		this.trash = trash;
	}

}
