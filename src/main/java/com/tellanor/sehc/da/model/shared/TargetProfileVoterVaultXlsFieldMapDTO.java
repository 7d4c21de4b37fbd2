/*
 * Carries a mapping from voter record fields, including name parts, mailing address, phone,
 * status, county, party, birth date, sex and voter id, to column indices, each held as a String,
 * plus one TargetProfileVoterVaultConstants.Identifier value. It is a plain serializable bean:
 * every field has a getter and a setter that read or write it directly, with no validation,
 * conversion or derived state, so the calls may come in any order. All fields start null until
 * they are set.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TargetProfileVoterVaultXlsFieldMapDTO implements Serializable {

	/**
	 * Fixed explicitly, so adding or removing fields does not by itself change the stream version;
	 * changing this number makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -9051753766331961981L;

	/**
	 * Each column index is kept as a String, so this class neither parses nor range-checks it;
	 * whatever text the setter receives, including null or empty, the getter returns unchanged.
	 */
	private String firstNameColIndex;
	private String middleNameColIndex;
	/**
	 * Held independently of the first, middle and last name indices; nothing here ties them
	 * together or requires one to be set rather than another.
	 */
	private String nameColIndex;
	private String lastNameColIndex;
	private String mailingAddrLine1ColIndex;
	private String mailingAddrLine2ColIndex;
	private String mailingAddrCityColIndex;
	private String mailingAddrStateColIndex;
	private String mailingAddrZipColIndex;
	private String phoneNumberColIndex;
	private String statusColIndex;
	private String countyColIndex;
	private String hhrecColIndex;
	private String hhmColIndex;
	private String partyColIndex;
	private String rncidColIndex;
	private String dobColIndex;
	private String sexColIndex;
	/**
	 * Unlike its neighbours this field name has no Col, and its accessors are getWardCoIndex and
	 * setWardCoIndex, so code that binds by bean property name must use wardCoIndex.
	 */
	private String wardCoIndex;
	private String voterIdColIndex;
	/**
	 * The only field not of type String; the setter stores the reference it is given, and like the
	 * other fields it stays null until setIdentifier is called.
	 */
	private TargetProfileVoterVaultConstants.Identifier identifier;

	public String getLastNameColIndex() {
		return this.lastNameColIndex;
	}
	/**
	 * Setters assign the argument as given and return nothing, so a later call simply overwrites
	 * an earlier value.
	 */
	public void setLastNameColIndex(final String lastNameColIndex) {
		this.lastNameColIndex = lastNameColIndex;
	}
	public String getFirstNameColIndex() {
		return this.firstNameColIndex;
	}
	public void setFirstNameColIndex(final String firstNameColIndex) {
		this.firstNameColIndex = firstNameColIndex;
	}
	public String getMiddleNameColIndex() {
		return this.middleNameColIndex;
	}
	public void setMiddleNameColIndex(final String middleNameColIndex) {
		this.middleNameColIndex = middleNameColIndex;
	}
	public String getMailingAddrLine1ColIndex() {
		return this.mailingAddrLine1ColIndex;
	}
	public void setMailingAddrLine1ColIndex(final String mailingAddrLine1ColIndex) {
		this.mailingAddrLine1ColIndex = mailingAddrLine1ColIndex;
	}
	public String getMailingAddrLine2ColIndex() {
		return this.mailingAddrLine2ColIndex;
	}
	public void setMailingAddrLine2ColIndex(final String mailingAddrLine2ColIndex) {
		this.mailingAddrLine2ColIndex = mailingAddrLine2ColIndex;
	}
	public String getMailingAddrCityColIndex() {
		return this.mailingAddrCityColIndex;
	}
	public void setMailingAddrCityColIndex(final String mailingAddrCityColIndex) {
		this.mailingAddrCityColIndex = mailingAddrCityColIndex;
	}
	public String getMailingAddrStateColIndex() {
		return this.mailingAddrStateColIndex;
	}
	public void setMailingAddrStateColIndex(final String mailingAddrStateColIndex) {
		this.mailingAddrStateColIndex = mailingAddrStateColIndex;
	}
	public String getMailingAddrZipColIndex() {
		return this.mailingAddrZipColIndex;
	}
	public void setMailingAddrZipColIndex(final String mailingAddrZipColIndex) {
		this.mailingAddrZipColIndex = mailingAddrZipColIndex;
	}
	public String getCountyColIndex() {
		return this.countyColIndex;
	}
	public void setCountyColIndex(final String countyColIndex) {
		this.countyColIndex = countyColIndex;
	}
	public String getPhoneNumberColIndex() {
		return this.phoneNumberColIndex;
	}
	public void setPhoneNumberColIndex(final String phoneNumberColIndex) {
		this.phoneNumberColIndex = phoneNumberColIndex;
	}
	public String getNameColIndex() {
		return this.nameColIndex;
	}
	public void setNameColIndex(final String nameColIndex) {
		this.nameColIndex = nameColIndex;
	}
	public String getHhrecColIndex() {
		return this.hhrecColIndex;
	}
	public void setHhrecColIndex(final String hhrecColIndex) {
		this.hhrecColIndex = hhrecColIndex;
	}
	public String getHhmColIndex() {
		return this.hhmColIndex;
	}
	public void setHhmColIndex(final String hhmColIndex) {
		this.hhmColIndex = hhmColIndex;
	}
	public String getPartyColIndex() {
		return this.partyColIndex;
	}
	public void setPartyColIndex(final String partyColIndex) {
		this.partyColIndex = partyColIndex;
	}
	public String getRncidColIndex() {
		return this.rncidColIndex;
	}
	public void setRncidColIndex(final String rncidColIndex) {
		this.rncidColIndex = rncidColIndex;
	}
	public TargetProfileVoterVaultConstants.Identifier getIdentifier() {
		return this.identifier;
	}
	public void setIdentifier(final TargetProfileVoterVaultConstants.Identifier identifer) {
		this.identifier = identifer;
	}
	public String getDobColIndex() {
		return this.dobColIndex;
	}
	public void setDobColIndex(final String dobColIndex) {
		this.dobColIndex = dobColIndex;
	}
	public String getSexColIndex() {
		return this.sexColIndex;
	}
	public void setSexColIndex(final String sexColIndex) {
		this.sexColIndex = sexColIndex;
	}
	public String getWardCoIndex() {
		return this.wardCoIndex;
	}
	public void setWardCoIndex(final String wardCoIndex) {
		this.wardCoIndex = wardCoIndex;
	}
	public String getStatusColIndex() {
		return this.statusColIndex;
	}
	public void setStatusColIndex(final String statusColIndex) {
		this.statusColIndex = statusColIndex;
	}
	public String getVoterIdColIndex() {
		return this.voterIdColIndex;
	}
	public void setVoterIdColIndex(final String voterIdColIndex) {
		this.voterIdColIndex = voterIdColIndex;
	}
}
