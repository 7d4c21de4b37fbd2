/*
 * Links a payment to its receipt and its underlying transaction, together with a snapshot of the
 * insured's name.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0TrnsctnPymntDTO implements Serializable {

	private static final long serialVersionUID = -9162254914296751512L;
	
	private Long id;
	
	/**
	 * Receipt and transaction are held by reference, and the setters store the given objects as
	 * they are.
	 */
	private Cshbx0TrnsctnPymntRcptDTO receipt;
	
	private Cshbx0TrnsctnDTO transaction;
	
	private String nameOfInsuredSnapshot;

	
	/**
	 * Starts with id -1 and an empty name snapshot so that neither is null, while receipt and
	 * transaction stay null until they are set.
	 */
	public Cshbx0TrnsctnPymntDTO() {
		this.id = Long.valueOf(-1);
		this.nameOfInsuredSnapshot = "";  
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNameOfInsuredSnapshot() {
		return nameOfInsuredSnapshot;
	}

	public void setNameOfInsuredSnapshot(String nameOfInsuredSnapshot) {
		this.nameOfInsuredSnapshot = nameOfInsuredSnapshot;
	}

	public Cshbx0TrnsctnPymntRcptDTO getReceipt() {
		return receipt;
	}

	public void setReceipt(Cshbx0TrnsctnPymntRcptDTO receipt) {
		this.receipt = receipt;
	}

	public Cshbx0TrnsctnDTO getTransaction() {
		return transaction;
	}

	public void setTransaction(Cshbx0TrnsctnDTO transaction) {
		this.transaction = transaction;
	}
	
	
	
}
