/*
 * Gathers the data needed to save one cash box payment transaction: profile and policy ids,
 * insured name, policy number, two company references, payment method, effective date string and a
 * set of money amounts. Every field is a boxed or reference type with a plain getter and setter,
 * so unset values stay null and nothing is validated or computed here. In particular,
 * totalPaymentAmount and changeDue are stored as given; the class does not derive them from the
 * fees or from the amount tendered.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0PaymentTransSaveDataDTO implements Serializable {

	private static final long serialVersionUID = 1810090728489938771L;
	private Long profileId;
	private Long policyId;
	private String nameOfInsured; 
	private String policyNumber;
	/**
	 * This field and paymentMadeTo share the same company type, so the policy's company and the
	 * payee may be different entries or the same one.
	 */
	private Cshbx0LkpCmpnyDTO policyWithCompany; 
	private Cshbx0LkpCmpnyDTO paymentMadeTo; 
	private Cshbx0PaymentMethod paymentMethod; 
	/**
	 * Kept as a string, so parsing it into a date and checking its format are left to the code
	 * that reads it.
	 */
	private String policyEffectiveDateStr;
	private Double policyPremium;
	
	public Cshbx0LkpCmpnyDTO getPaymentMadeTo() {
		return paymentMadeTo;
	}
	public void setPaymentMadeTo(Cshbx0LkpCmpnyDTO paymentMadeTo) {
		this.paymentMadeTo = paymentMadeTo;
	}
	public String getPolicyEffectiveDateStr() {
		return policyEffectiveDateStr;
	}
	public void setPolicyEffectiveDateStr(String policyEffectiveDateStr) {
		this.policyEffectiveDateStr = policyEffectiveDateStr;
	}
	public String getNameOfInsured() {
		return nameOfInsured;
	}
	public void setNameOfInsured(String nameOfInsured) {
		this.nameOfInsured = nameOfInsured;
	}
	public Cshbx0LkpCmpnyDTO getPolicyWithCompany() {
		return policyWithCompany;
	}
	public void setPolicyWithCompany(Cshbx0LkpCmpnyDTO policyWithCompany) {
		this.policyWithCompany = policyWithCompany;
	}
	public Cshbx0PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}
	public void setPaymentMethod(Cshbx0PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	public Double getPolicyPremium() {
		return policyPremium;
	}
	public void setPolicyPremium(Double policyPremium) {
		this.policyPremium = policyPremium;
	}
	/**
	 * The money amounts below are declared after some accessors but are ordinary instance fields.
	 * As Double they may be null, and unboxing a null one for arithmetic throws
	 * NullPointerException.
	 */
	private Double amountDue; 
	
	private Double agencyFees; 
	private Double policyCompanyFees; 
	private Double financeCompanyFees;
	private Double tax; 
	private Double otherFees;
	private Double totalPaymentAmount; 
	private Double amountFinanced; 
	/**
	 * Amount tendered and change due are independent fields: for example, tendering 100.00 on a
	 * 92.50 total leaves changeDue unset until a caller stores 7.50.
	 */
	private Double amountTendered; 
	private Double changeDue;
	
	public Double getAmountDue() {
		return amountDue;
	}
	public void setAmountDue(Double amountDue) {
		this.amountDue = amountDue;
	}
	public Double getAgencyFees() {
		return agencyFees;
	}
	public void setAgencyFees(Double agencyFees) {
		this.agencyFees = agencyFees;
	}
	public Double getPolicyCompanyFees() {
		return policyCompanyFees;
	}
	public void setPolicyCompanyFees(Double policyCompanyFees) {
		this.policyCompanyFees = policyCompanyFees;
	}
	public Double getFinanceCompanyFees() {
		return financeCompanyFees;
	}
	public void setFinanceCompanyFees(Double financeCompanyFees) {
		this.financeCompanyFees = financeCompanyFees;
	}
	public Double getTax() {
		return tax;
	}
	public void setTax(Double tax) {
		this.tax = tax;
	}
	public Double getOtherFees() {
		return otherFees;
	}
	public void setOtherFees(Double otherFees) {
		this.otherFees = otherFees;
	}
	public Double getTotalPaymentAmount() {
		return totalPaymentAmount;
	}
	public void setTotalPaymentAmount(Double totalPaymentAmount) {
		this.totalPaymentAmount = totalPaymentAmount;
	}
	public Double getAmountFinanced() {
		return amountFinanced;
	}
	public void setAmountFinanced(Double amountFinanced) {
		this.amountFinanced = amountFinanced;
	}
	public Double getAmountTendered() {
		return amountTendered;
	}
	public void setAmountTendered(Double amountTendered) {
		this.amountTendered = amountTendered;
	}
	public Double getChangeDue() {
		return changeDue;
	}
	public void setChangeDue(Double changeDue) {
		this.changeDue = changeDue;
	}
	
	public Long getProfileId() {
		return profileId;
	}
	public void setProfileId(Long profileId) {
		this.profileId = profileId;
	}
	public Long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	public String getPolicyNumber() {
		return policyNumber;
	}
	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
	
}
