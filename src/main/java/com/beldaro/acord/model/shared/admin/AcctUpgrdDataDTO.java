package com.beldaro.acord.model.shared.admin;

import java.io.Serializable;

/**
 * Data for Acct Upgrade. Mostly data that does not get saved.
 * 
 *
 */
public class AcctUpgrdDataDTO implements Serializable {
	
	private static final long serialVersionUID = 3333446141227530123L;
	
	private String accountId;
	/**
	 * A new instance starts on Subscribe. HasAccess or ContactAgency apply only when set
	 * explicitly.
	 */
	private View view = View.Subscribe;
	private String selectedProductTierId;

	// used when redirecting
	private String cnclUrl = "";
	/**
	 * The redirect URLs start non-null, so they can be read before a redirect sets them. A setter
	 * can still store null.
	 */
	private String rtrnUrl = "";
	private String paymentCnclUrl = "";
	
	/**
	 * Defaults to false until the user's agreement is recorded.
	 */
	private boolean agree;
	
	public static enum View {
		HasAccess,
		Subscribe, // all the steps to adding the account, i.e. agree, enter, review, submitted
		ContactAgency
	}
	
	/**
	 * Used in the callback.
	 */
	public String getRtrnUrl() { return rtrnUrl; }

	/**
	 * Used in the callback.
	 */
	public void setRtrnUrl(String rtrnUrl) { this.rtrnUrl = rtrnUrl; }

	/**
	 * Used in the callback.
	 */
	public String getCnclUrl() { return cnclUrl; }

	/**
	 * Used in the callback.
	 */
	public void setCnclUrl(String cnclUrl) { this.cnclUrl = cnclUrl; }

	public boolean isAgree() { return agree; }

	public void setAgree(boolean agree) { this.agree = agree; }

	public View getView() { return view; }

	public void setView(View view) { this.view = view; }

	public String getAccountId() { return accountId; }

	public void setAccountId(String accountId) { this.accountId = accountId; }

	public String getSelectedProductTierId() { return selectedProductTierId; }

	public void setSelectedProductTierId(String selectedProductTierId) { this.selectedProductTierId = selectedProductTierId; }

	/**
	 * Used when going to payment screen.
	 */
	public String getPaymentCnclUrl() { return paymentCnclUrl; }

	/**
	 * Used when going to payment screen.
	 */
	public void setPaymentCnclUrl(String paymentCnclUrl) { this.paymentCnclUrl = paymentCnclUrl; }

}
