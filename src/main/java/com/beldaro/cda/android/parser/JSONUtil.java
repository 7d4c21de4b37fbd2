/*
 * Copies an email delivery request into an org.json JSONObject by hand. It wraps the attachment id
 * list and the recipient list as JSON arrays, and stores the four scalar fields under keys that
 * match their getter names.
 */
package com.beldaro.cda.android.parser;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
  public static JSONObject toJSONObject(EmailDeliveryRqst o) throws JSONException {
    JSONObject obj = new JSONObject();
    JSONArray rqstIdAttachList = new JSONArray(o.getFileMetadataIdAttachmentList());
    JSONArray toAddrList = new JSONArray(o.getToAddressList());
    obj.put("fileMetadataIdAttachmentList", rqstIdAttachList);
    // org.json drops the key when the value is null, so an absent field is left out rather than
    // written as null.
    obj.put("rspFrmt", o.getRspFrmt());
    obj.put("fromAddress", o.getFromAddress());
    obj.put("subject", o.getSubject());
    obj.put("message", o.getMessage());
    obj.put("toAddressList", toAddrList);
    return obj;
  }

}
