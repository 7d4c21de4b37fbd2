package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * Bill preview given as two links and as HTML. All three fields start null and are independent of
 * each other.
 */
public class BillPreview implements Serializable {

    private static final long serialVersionUID = -7592781431167400217L;

    private String previewBillUrl;

    private String paymentUrl;
    
    private String asHtml;

    /**
     * @return the previewBillUrl
     */
    public String getPreviewBillUrl() {
        return previewBillUrl;
    }

    /**
     * @param previewBillUrl the previewBillUrl to set
     */
    public void setPreviewBillUrl(String previewBillUrl) {
        this.previewBillUrl = previewBillUrl;
    }

    /**
     * @return the paymentUrl
     */
    public String getPaymentUrl() {
        return paymentUrl;
    }

    /**
     * @param paymentUrl the paymentUrl to set
     */
    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    /**
     * @return the asHtml
     */
    public String getAsHtml() {
        return asHtml;
    }

    /**
     * @param asHtml the asHtml to set
     */
    public void setAsHtml(String asHtml) {
        this.asHtml = asHtml;
    }
}
