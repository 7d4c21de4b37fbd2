/*
 * Wraps the server's form ("f0") REST endpoints: it fetches form definitions, versions, autofill
 * maps, stored file and response records and binary component values, and it posts submitted form
 * values with attachments for emailing or saving. Most public methods build a URL from the
 * inherited scheme, host and port, a fixed path and a URL-encoded query. They pass it to an
 * inherited GET or POST helper, then turn the reply into a DTO, either through a DomParser
 * wrapping a node parser or through SmobXstream XML deserialization. Submit methods follow one
 * pattern: they serialize the form values to XML, put that XML and other strings into multipart
 * parts, and then call addFiles to append one file part per attachment. Checked failures other
 * than HttpResponseException are rethrown wrapped in RuntimeException.
 */
package com.beldaro.smalc.net.fb.f0;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.beldaro.alc.app.IOUtils;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.MapNodeParser;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.model.helper.fb.f0.F0ComponentValueMapDtoTransformer;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.parser.xml.cmmn.RDMRGenReqNodeParser;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds no per-instance state of its own and relies on the connection fields and request helpers
 * inherited from SmsRS, so one instance can serve every call below.
 */
public class F0FormDataRS extends SmsRS {

    /**
     * Passed as the timeout argument only to executeGet, execPost and executePostRequestProxy;
     * calls through executeRequest or executeGetRequestProxy do not receive it.
     */
    private static final int TIMEOUT0 = 120000;
    /**
     * Debug messages below are written only when Log.isLoggable reports DEBUG enabled for this
     * tag, so string building is skipped otherwise.
     */
    private static final String LOG_TAG = LogUtil.makeLogTag(F0FormDataRS.class);

    public F0FormDataRS(final Context context) {
        super(context);
    }

    /**
     * Requests /form/{formId} and parses the body with F0FormNodeParser through the inherited
     * executeRequest; a null formId is concatenated as the text "null" into the path rather than
     * failing here.
     */
    public F0FormDTO getForm(final Long formId) {
        try {
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/" + formId, null, null).toString();
            final DomParser<F0FormDTO> responseParser = new DomParser<>(new F0FormNodeParser());
            final F0FormDTO result = executeRequest(reqUrl, responseParser);
            return result;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same URL as getForm but returns the unparsed body, so a caller can store or parse
     * it itself; HTTP error statuses surface as the declared HttpResponseException.
     */
    public String getFormStr(final Long formId) throws HttpResponseException {
        try {
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/" + formId, null, null).toString();
            return executeGet(reqUrl, TIMEOUT0);
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends /ver to the form path and deserializes the reply with SmobXstream.
     */
    public BasicRespDTO<Long> getFormVer(final Long formId) throws HttpResponseException {
        try {
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/" + formId + "/ver", null, null).toString();
            final String rsltStr = executeGet(reqUrl, TIMEOUT0);
            // The raw cast checks only that the root object is a BasicRespDTO; a different root
            // type fails here with ClassCastException, while the Long type argument is not checked
            // until the value is used.
            final BasicRespDTO<Long> result = (BasicRespDTO) SmobXstream.getInstance().fromXML(rsltStr);
            return result;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Delegates with null account id, submitter name and submitter email, so those three multipart
     * parts are left out of the request.
     */
    public RDMRGenReqDTO emailForm2(
            final Long formId,
            final F0FormSubmitData formSubmitData,
            final Long prflId) throws HttpResponseException{
        return emailForm2(formId, formSubmitData, prflId, null, null, null);
    }

    /**
     * Posts the form values to /form/{formId}/email as multipart data and returns the server's
     * reply parsed as an RDMRGenReqDTO.
     */
    public RDMRGenReqDTO emailForm2(
            final Long formId,
            final F0FormSubmitData formSubmitData,
            final Long prflId,
            final String cdaAcctId,
            final String sbmtrName,
            final String sbmtrEmlAddr) throws HttpResponseException {

            try {
                final String reqUrl = URIUtils.createURI(
                        scheme,
                        host,
                        port,
                        "/smobserv/rest-srv/fb/f0/form/" + formId + "/email",
                        null,
                        null)
                        .toString();

                // The form values are serialized before any part is added; this XML always goes in
                // part p1, whatever the optional arguments are.
                final String xml = F0ComponentValueMapDtoTransformer.toXmlString(formSubmitData.getFormValues());
                final MultipartEntity httpEntity = new MultipartEntity();
                ContentBody body = new StringBody(xml);
                httpEntity.addPart("p1", body);
                // The copy-to addresses travel as part p2 only when non-empty, so an empty string
                // and null are treated alike.
                if (StringUtils.isNotEmpty(formSubmitData.getEmailAddressesToCopy())) {
                    body = new StringBody(formSubmitData.getEmailAddressesToCopy());
                    httpEntity.addPart("p2", body);
                }
                // The comparison with -1 unboxes prflId, so both null and -1 mean no profile; for
                // example prflId 7 adds a part "prflId" holding "7".
                if(prflId != null && prflId != -1){
                    httpEntity.addPart("prflId", new StringBody(String.valueOf(prflId)));
                }
                // Each of the three optional strings below becomes its own part only when it is
                // neither null nor empty.
                if (StringUtils.isNotEmpty(cdaAcctId)) {
                    body = new StringBody(cdaAcctId);
                    httpEntity.addPart("cdaAcctId", body);
                }
                if (StringUtils.isNotEmpty(sbmtrName)) {
                    body = new StringBody(sbmtrName);
                    httpEntity.addPart("sbmtrName", body);
                }
                if (StringUtils.isNotEmpty(sbmtrEmlAddr)) {
                    body = new StringBody(sbmtrEmlAddr);
                    httpEntity.addPart("sbmtrEmlAddr", body);
                }
                // Attachments are appended after all string parts, one file part per entry in the
                // submit data's attachment map.
                addFiles(httpEntity, formSubmitData);
                final DomParser<RDMRGenReqDTO> responseParser = new DomParser<>(new RDMRGenReqNodeParser());
                // Unlike the save methods, this post goes through the inherited proxy helper and
                // is parsed by a DomParser rather than SmobXstream.
                return executePostRequestProxy(TIMEOUT0, reqUrl, httpEntity, responseParser);
            } catch (final URISyntaxException e) {
                throw new RuntimeException(e);
            } catch (final UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (final IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (final IllegalStateException e) {
                throw new RuntimeException(e);
            } catch (HttpResponseException e) {
                throw e;
            } catch (final IOException e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Sends appId as a query parameter to getAutofillMap and parses the reply with MapNodeParser;
     * a null appId throws NullPointerException at toString before any request is made.
     */
    public Map<String,String> getAutofillMap(final Long appId, final Context context) {
        Map<String,String> result = new HashMap<String, String>();

        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("appId", appId.toString()));
            final String reqUrl = URIUtils.createURI(
                    scheme,
                    host,
                    port,
                    "/smobserv/rest-srv/fb/f0/getAutofillMap",
                    URLEncodedUtils.format(qparams, "UTF-8"),
                    null)
                    .toString();
            final DomParser<Map<String,String>> responseParser = new DomParser<>(new MapNodeParser());
            // The initial empty map is replaced by whatever executeRequest returns, so callers
            // receive that result and not the empty map.
            result = executeRequest(reqUrl, responseParser);

        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
        return result;
    }



    /**
     * Looks up a form through a stored file id; idOnly is sent only when non-null, while appId
     * goes through String.valueOf and so becomes "null" instead of throwing.
     */
    public F0FormDTO getFormByCdaCF(final Boolean idOnly, final Long cdaCFId, final Long appId, final String cdaAccntId) {
        F0FormDTO result = null;
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("appId", String.valueOf(appId)));
            qparams.add(new BasicNameValuePair("cdaAccntId", cdaAccntId));
            if (idOnly != null) {
                qparams.add(new BasicNameValuePair("idOnly", idOnly.toString()));
            }
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/cdaCF/" + cdaCFId, URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String httpRespStr = executeGetRequestProxy(reqUrl);
            // A null or empty body skips parsing and returns null, so callers must treat null as
            // no form found.
            if (StringUtils.isNotEmpty(httpRespStr)) {
                // The raw DomParser construction means the parse result is not type-checked
                // against F0FormDTO at compile time.
                final DomParser<F0FormDTO> responseParser = new DomParser(new F0FormNodeParser());
                result = parseResponse(httpRespStr, responseParser);
            }
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }




    /**
     * Fetches the record as text through getCdaCfAsStr and deserializes it only when the text is
     * non-empty; otherwise it returns null.
     */
    public CdaFileMetadataDTO getCdaCf(final Long formId, final Long cdaCfId, final String cdaAccntId) throws HttpResponseException {
        CdaFileMetadataDTO rslt = null;
        final String httpRespStr = getCdaCfAsStr(formId, cdaCfId, cdaAccntId);
        if (StringUtils.isNotEmpty(httpRespStr)) {
            rslt = (CdaFileMetadataDTO) SmobXstream.getInstance().fromXML(httpRespStr);
        }
        return rslt;
    }


    /**
     * formId and cdaCfId go through toString and throw NullPointerException when null;
     * loadBinAsBase64 is always sent as "false".
     */
    public String getCdaCfAsStr(final Long formId, final Long cdaCfId, final String cdaAccntId) throws HttpResponseException {
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("formId", formId.toString()));
            qparams.add(new BasicNameValuePair("cdaCfId", cdaCfId.toString()));
            qparams.add(new BasicNameValuePair("cdaAcctId", cdaAccntId));
            qparams.add(new BasicNameValuePair("loadBinAsBase64", Boolean.FALSE.toString()));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/getCdaCf", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String httpRespStr = executeGetRequestProxy(reqUrl);
            return httpRespStr;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only formId travels in the query; the file id, file name and form XML go in the body as p1,
     * p2 and p3, so the server tells them apart by part name.
     */
    public BasicRespDTO<CdaFileMetadataDTO> saveAsCdaCf2(final Long formId, final Long cdaCFId, final String fileName, final String cdaAccntId, final Long cdaPolicyId, final F0FormSubmitData formSubmitData) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG,"Invoke saveAsCdaCf2");}
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("formId", formId.toString()));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/saveAsCdaCf2", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String xml = F0ComponentValueMapDtoTransformer.toXmlString(formSubmitData.getFormValues());
            final MultipartEntity httpEntity = new MultipartEntity();
            // String.valueOf turns a null cdaCFId into the text "null" instead of throwing;
            // cdaPolicyId below is handled the same way.
            ContentBody body = new StringBody(String.valueOf(cdaCFId));
            httpEntity.addPart("p1", body);
            body = new StringBody(fileName);
            httpEntity.addPart("p2", body);
            body = new StringBody(xml);
            httpEntity.addPart("p3", body);
            body = new StringBody(cdaAccntId);
            httpEntity.addPart("cdaAccntId", body);
            body = new StringBody(String.valueOf(cdaPolicyId));
            httpEntity.addPart("cdaPolicyId", body);
            addFiles(httpEntity, formSubmitData);
            // The raw POST reply is deserialized by SmobXstream, and the raw cast at the next step
            // checks only the BasicRespDTO root type.
            final String postRslt = execPost(reqUrl, httpEntity, TIMEOUT0);
            final BasicRespDTO<CdaFileMetadataDTO> rslt = (BasicRespDTO) SmobXstream.getInstance().fromXML(postRslt);
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both ids travel in the query and both throw NullPointerException when null; the body carries
     * only the form XML as p1, the account id and the attachments.
     */
    public BasicRespDTO<CdaFileMetadataDTO> saveCdaCf2(final Long formId, final Long cdaCfId, final String cdaAccntId, final F0FormSubmitData formSubmitData) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG,"Invoke saveCdaCf");}
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("formId", formId.toString()));
            qparams.add(new BasicNameValuePair("cdaCfId", cdaCfId.toString()));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/saveCdaCf2", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String xml = F0ComponentValueMapDtoTransformer.toXmlString(formSubmitData.getFormValues());
            // The serialized XML is logged in full only at debug level, so it can be compared with
            // what the server received.
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG, MessageFormat.format("formSubmitData XML: {0}", xml));}
            final MultipartEntity httpEntity = new MultipartEntity();
            ContentBody body = new StringBody(xml);
            httpEntity.addPart("p1", body);
            body = new StringBody(cdaAccntId);
            httpEntity.addPart("cdaAccntId", body);
            addFiles(httpEntity, formSubmitData);
            final String postRslt = execPost(reqUrl, httpEntity, TIMEOUT0);
            final BasicRespDTO<CdaFileMetadataDTO> rslt = (BasicRespDTO) SmobXstream.getInstance().fromXML(postRslt);
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates the attachment map's component ids and adds one FileBody per id under the part name
     * that F0ComponentValueMapDTO derives from that id; an empty map adds no parts.
     */
    private void addFiles(final MultipartEntity httpEntity, final F0FormSubmitData formSubmitData) {
        final Iterator<Long> fileIter = formSubmitData.getAttmFiles().keySet().iterator();
        while (fileIter.hasNext()) {
            final Long cmpId = (Long) fileIter.next();
            final File file = formSubmitData.getAttmFiles().get(cmpId);

            // get mime type by extension
            final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()));

            // An unknown or missing extension makes the lookup return null, and the part then
            // falls back to the generic binary type.
            final FileBody fileBody = new FileBody(file, mimeType != null ? mimeType : "application/octet-stream");
            httpEntity.addPart(F0ComponentValueMapDTO.getUploadReqParamName(cmpId), fileBody);
        }
    }

    /**
     * Logs each argument at debug level, fetches the response record as text and deserializes it
     * only when non-empty, returning null otherwise.
     */
    public CdaMblF0FormRespDTO getCdaMblF0FormResp(final Long formId, final Long cdaMblF0FormRespId, final String cdaAccntId) throws HttpResponseException {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG, "Invoke getCdaMblF0FormResp");}
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG, "formId = " + formId);}
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG, "cdaMblF0FormRespId = " + cdaMblF0FormRespId);}
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {Log.d(LOG_TAG, "cdaAccntId = " + cdaAccntId);}
        CdaMblF0FormRespDTO rslt = null;
        final String httpRespStr = getCdaMblF0FormRespAsStr(formId, cdaMblF0FormRespId, cdaAccntId);
        if (StringUtils.isNotEmpty(httpRespStr)) {
            rslt = (CdaMblF0FormRespDTO) SmobXstream.getInstance().fromXML(httpRespStr);
        }
        return rslt;
    }

    /**
     * cdaMblF0FormRespId goes through String.valueOf and tolerates null, while formId.toString
     * throws when formId is null; binaries are requested as not Base64.
     */
    public String getCdaMblF0FormRespAsStr(final Long formId, final Long cdaMblF0FormRespId, final String cdaAccntId) throws HttpResponseException {
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("formId", formId.toString()));
            qparams.add(new BasicNameValuePair("cdaMblF0FormRespId", String.valueOf(cdaMblF0FormRespId)));
            qparams.add(new BasicNameValuePair("cdaAcctId", cdaAccntId));
            qparams.add(new BasicNameValuePair("loadBinAsBase64", Boolean.FALSE.toString()));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/getCdaMblF0FormResp", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String httpRespStr = executeGetRequestProxy(reqUrl);
            return httpRespStr;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the form XML and account id as parts, with formId in the query; part p2 carries the
     * existing response id only when one is given, so a null id sends no p2.
     */
    public BasicRespDTO<CdaMblF0FormRespDTO> saveAsCdaMblF0FormResp(
            final Long formId,
            final Long cdaMobileF0FormRespId,
            final String cdaAccntId,
            final F0FormSubmitData formSubmitData) {
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("formId", formId.toString()));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/saveAsCdaMblF0FormResp", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String xml = F0ComponentValueMapDtoTransformer.toXmlString(formSubmitData.getFormValues());
            final MultipartEntity httpEntity = new MultipartEntity();
            ContentBody body = new StringBody(xml);
            httpEntity.addPart("p1", body);
            body = new StringBody(cdaAccntId);
            httpEntity.addPart("cdaAccntId", body);
            if (cdaMobileF0FormRespId != null) {
                body = new StringBody(cdaMobileF0FormRespId.toString());
                httpEntity.addPart("p2", body);
            }
            addFiles(httpEntity, formSubmitData);
            final String postRslt = execPost(reqUrl, httpEntity, TIMEOUT0);
            final BasicRespDTO<CdaMblF0FormRespDTO> rslt = (BasicRespDTO) SmobXstream.getInstance().fromXML(postRslt);
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the other save methods, formId travels as a multipart part and the URL carries no
     * query string.
     */
    public BasicRespDTO<CdaMblF0FormRespDTO> saveCdaMblF0FormResp(
            final Long formId,
            final Long cdaMobileF0FormRespId,
            final String cdaAccntId,
            final F0FormSubmitData formSubmitData) {
        try {
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/saveCdaMblF0FormResp", null, null).toString();
            final String xml = F0ComponentValueMapDtoTransformer.toXmlString(formSubmitData.getFormValues());
            final MultipartEntity httpEntity = new MultipartEntity();
            ContentBody body = new StringBody(xml);
            httpEntity.addPart("p1", body);
            body = new StringBody(cdaAccntId);
            httpEntity.addPart("cdaAccntId", body);
            body = new StringBody(formId.toString());
            httpEntity.addPart("formId", body);
            addFiles(httpEntity, formSubmitData);
            final String postRslt = execPost(reqUrl, httpEntity, TIMEOUT0);
            final BasicRespDTO<CdaMblF0FormRespDTO> rslt = (BasicRespDTO) SmobXstream.getInstance().fromXML(postRslt);
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bypasses the inherited request helpers and opens a plain URLConnection; the returned array
     * holds the reply's content type at index 0 and its body bytes at index 1.
     */
    public Object[] getCdaMobileF0FormRespBinCmpnntVal(final Long cdaMobileF0FormRespId, final Long cmpnntId, final String cdaAccntId) {
        final Object[] rslt = new Object[2];
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("cdaAccntId", cdaAccntId));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/cdaMobileF0FormResp/" + cdaMobileF0FormRespId + "/binCmpnnt/" + cmpnntId + "/value", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final URL url = new URL(reqUrl);
            final URLConnection conn = url.openConnection();
            // getInputStream throws IOException for a failed connection, which is wrapped in
            // RuntimeException below; once the stream is open, the finally block closes it even if
            // reading fails.
            final InputStream is = conn.getInputStream();
            try {
                rslt[0] = conn.getContentType();
                rslt[1] = IOUtils.toByteArray(is);
            } finally {
                is.close();
            }
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works the same way as the response variant above, but addresses the binary component through
     * a stored file id in the path; index 0 is the content type and index 1 the bytes.
     */
    public Object[] getCdaCFBinCmpnntVal(final Long cdaCFId, final Long cmpnntId, final String cdaAccntId) {
        final Object[] rslt = new Object[2];
        try {
            final List <NameValuePair> qparams = new ArrayList <NameValuePair>();
            qparams.add(new BasicNameValuePair("cdaAccntId", cdaAccntId));
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/cdaCF/" + cdaCFId + "/binCmpnnt/" + cmpnntId + "/value", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final URL url = new URL(reqUrl);
            final URLConnection conn = url.openConnection();
            final InputStream is = conn.getInputStream();
            try {
                rslt[0] = conn.getContentType();
                rslt[1] = IOUtils.toByteArray(is);
            } finally {
                is.close();
            }
            return rslt;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The primitive long means formId cannot be null, and the query parameter list stays empty, so
     * the URL carries only the path.
     */
    public BasicRespDTO<Boolean> isOeBf(final long formId) {
        try {
            final List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            final String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/fb/f0/form/" + formId + "/isOeBf", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            final String httpRespStr = executeGet(reqUrl, TIMEOUT0);
            // The reply is deserialized with SmobXstream, and the raw cast checks only the
            // BasicRespDTO root type, not its Boolean content.
            final BasicRespDTO<Boolean> result = (BasicRespDTO) SmobXstream.getInstance().fromXML(httpRespStr);
            return result;
        } catch (final URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (final IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

}
