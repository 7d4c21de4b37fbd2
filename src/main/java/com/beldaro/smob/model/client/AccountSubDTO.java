/*
 * Mutable, serializable bean holding one account's subscription and billing state, with flags,
 * dates, text fields and amounts. The public size constants are limits for callers to check, since
 * no setter here validates length or content. A new instance starts with id -1, both flags false,
 * both amounts zero, and every date and string null.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;
import java.util.Date;

public class AccountSubDTO implements Serializable {

    /**
     * Maximum length of comments in characters, to be enforced by callers; setComments stores
     * longer text as is.
     */
    public static final int COMMENT_MAX_SIZE = 500;
    public static final int RCPT_EML_ADDR_MAX_SIZE = 100;

    private static final long serialVersionUID = 2808115040517271271L;
    private Long id = -1L;

    /**
     * Back-reference to the owning account; setAccount does not update AccountDTO's own
     * subscription field, so both links are set separately.
     */
    private AccountDTO account;

    /**
     * Stored as free text; nothing here checks it against BillingFrequency, so any string,
     * including null, is accepted.
     */
    private String frequency;

    private boolean enabled;

    private boolean autoBill;

    private Date billingStartDate;

    /**
     * These dates stay null until set; nothing here keeps them consistent with the enabled flag.
     */
    private Date datePaymentFailed;
    private Date dateDisabled;

    private Date lastBillDate;

    /**
     * Plain strings; nothing here ties disabledBy to the DisabledBy enum names.
     */
    private String disabledBy;
    private String disabledReason;

    private String sepClientProfileId;
    private boolean sepProvided;

    private String comments;

    /**
     * Unlike billAmt this is an integer amount; no unit or sign convention is set by this class.
     */
    private long amountDiff = 0;
    private String receiptEmailAddress;

    /**
     * A double, so decimal amounts such as 0.1 are held only approximately.
     */
    private double billAmt = 0;

    public AccountSubDTO() {
        super();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Date getBillingStartDate() {
        return billingStartDate;
    }

    public void setBillingStartDate(Date billingStartDate) {
        this.billingStartDate = billingStartDate;
    }

    public Date getDatePaymentFailed() {
        return datePaymentFailed;
    }

    public void setDatePaymentFailed(Date datePaymentFailed) {
        this.datePaymentFailed = datePaymentFailed;
    }

    public Date getDateDisabled() {
        return dateDisabled;
    }

    public void setDateDisabled(Date dateDisabled) {
        this.dateDisabled = dateDisabled;
    }

    public Date getLastBillDate() {
        return lastBillDate;
    }

    public void setLastBillDate(Date lastBillDate) {
        this.lastBillDate = lastBillDate;
    }

    public String getDisabledBy() {
        return disabledBy;
    }

    public void setDisabledBy(String disabledBy) {
        this.disabledBy = disabledBy;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    public void setDisabledReason(String disabledReason) {
        this.disabledReason = disabledReason;
    }

    public String getSepClientProfileId() {
        return sepClientProfileId;
    }

    public void setSepClientProfileId(String sepClientProfileId) {
        this.sepClientProfileId = sepClientProfileId;
    }

    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public boolean isAutoBill() {
        return autoBill;
    }

    public void setAutoBill(boolean autoBill) {
        this.autoBill = autoBill;
    }

    public long getAmountDiff() {
        return amountDiff;
    }

    public void setAmountDiff(long amountDiff) {
        this.amountDiff = amountDiff;
    }

    public double getBillAmt() {
        return billAmt;
    }

    public void setBillAmt(double billAmt) {
        this.billAmt = billAmt;
    }

    public String getReceiptEmailAddress() {
        return receiptEmailAddress;
    }

    public void setReceiptEmailAddress(String receiptEmailAddress) {
        this.receiptEmailAddress = receiptEmailAddress;
    }

    public boolean isSepProvided() {
        return sepProvided;
    }

    public void setSepProvided(boolean sepProvided) {
        this.sepProvided = sepProvided;
    }

}
