/*
 * Client-side wrapper for remote file and folder operations served under /acord/rest-srv/fileRS.
 * Each public method makes one blocking HTTP call and returns the server's JSON reply deserialized
 * into a BasicRespDTO. The older methods build the request by hand: they add the user name as u
 * and the password as ep first, then their own parameters. They target the scheme, host and port
 * inherited from CdaRs2Abstr and send either a GET with a form-encoded query string or a POST with
 * a UTF-8 form body, reject any status other than 200, and parse the body with Gson. The four
 * profile and tree queries at the end hand sending and parsing to addUsrnmPwd and execGet in the
 * superclass. Every call builds its own parameter list, request and Gson instance, and this class
 * keeps no instance fields, so its calls do not depend on one another's order.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.EditCfDTO;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.NewCfDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Each method maps to one endpoint and returns the BasicRespDTO exactly as Gson decoded it; none
 * of the DTO's fields are inspected here, so a 200 reply that reports a problem inside the DTO
 * reaches the caller unchanged.
 */
public class FileRS extends CdaRs2Abstr {

    public static final String CTX_PATH = "/fileRS";

    /*
     * -------------------------
     * Constructors
     * -------------------------
     *
     */
    public FileRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> srvrProxyCls){
        // All three arguments go unchanged to CdaRs2Abstr; this class declares no instance fields,
        // so everything a call needs beyond its arguments, such as scheme, host, port and
        // getCrdntls(), comes from the superclass.
        super(context, credentials, srvrProxyCls);
    }



    /*
     * -------------------------
     * Service method definitions
     * -------------------------
     *
     */
    public BasicRespDTO<FileMetadataDTO> addFldr(Long prntFldrId, String newFldrNm) throws HttpResponseException{
        // Creates a folder by POST, so the parameters travel in the request body and the URL built
        // below carries only the path.
        try{
            String path = "/acord/rest-srv/fileRS/addFldr";

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            // add usrnm and pwd
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // Add method params
            if (prntFldrId!=null){qparams.add(new BasicNameValuePair("prntFldrId", prntFldrId.toString()));}
            qparams.add(new BasicNameValuePair("fldrNm", newFldrNm));


            // Query and fragment are null because the parameters go in the body; createURI joins
            // scheme, host, port and path and throws URISyntaxException if they do not form a
            // valid URI.
            String reqUrl = URIUtils.createURI(scheme, host, port, path,null,null).toString();
            // Converting to java.net.URL and back also checks that the scheme has a protocol
            // handler; a MalformedURLException here is an IOException and ends up wrapped in the
            // RuntimeException below.
            URL url = new URL(reqUrl);
            HttpPost httpMthd = new HttpPost(url.toString());

            // The pairs are encoded as application/x-www-form-urlencoded in UTF-8 and reach the
            // server in the order they were added, joined by &.
            httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));

            // execute blocks until the response arrives, so this method must not run on Android's
            // main thread, where network calls are refused.
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
            int sc = httpResp.getStatusLine().getStatusCode();
            // Only exactly 200 is accepted, so a 201 or 204 from the server also ends the call
            // with the exception NetUtils builds from the status and the fixed code string.
            if( sc != 200){  throw NetUtils.newHttpRspnExcptn(sc , "1401280829"); }

            // The whole body is read into memory as text before parsing; if the response's
            // Content-Type names no charset, EntityUtils falls back to its own default.
            String respStr = EntityUtils.toString(httpResp.getEntity());
            // The anonymous TypeToken subclass keeps the generic argument FileMetadataDTO at
            // runtime, which a class literal would lose to erasure; without it Gson would produce
            // maps instead of FileMetadataDTO objects.
            Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(respStr, t);

        }catch(IOException e){
            // Network and encoding failures are rethrown unchecked, so HttpResponseException is
            // the only checked failure callers see, and they must catch RuntimeException to handle
            // a lost connection.
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }


    /**
     * Fetches the root folder by GET, sending only the credentials.
     */
    public BasicRespDTO<FileMetadataDTO> getRootFldr() throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/getRootFldr";

            // Add user name and password
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));

            // For GET the parameters go into the query string instead: URLEncodedUtils.format
            // writes u=...&ep=... with UTF-8 form encoding, so a space in the password is sent as
            // + and an & as %26.
            String reqUrl = URIUtils.createURI(scheme, host, port, path,URLEncodedUtils.format(qparams , "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if(sc != 200){  throw NetUtils.newHttpRspnExcptn(sc , "1403051055"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());

            Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>(){}.getType();

            Gson gson = new Gson();
            return gson.fromJson(respStr, t);
        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns one page of files matching critr; ofst and lmt are sent as decimal text and not
     * checked here, so negative or zero values reach the server unchanged.
     */
    public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getFilesPg(final FileCriteriaDTO critr, final int ofst, final int lmt) throws HttpResponseException {
        try{
            String path = "/acord/rest-srv/fileRS/getFilesPg";

            Gson gson = new Gson();
            // The criteria object travels as a single JSON string parameter, and a null critr
            // serializes to the text null. This same Gson instance later parses the response.
            String critrStr = gson.toJson(critr);
            // Add user name and password
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // Add criteria
            qparams.add(new BasicNameValuePair("critr",critrStr));
            // Add paging params
            qparams.add(new BasicNameValuePair("ofst", "" + ofst));
            qparams.add(new BasicNameValuePair("lmt", "" + lmt));


            // The JSON criteria is percent-encoded into the query string, so braces and quotes
            // become %7B and %22 and a larger criteria object makes the URL longer.
            String reqUrl = URIUtils.createURI(scheme, host, port, path,URLEncodedUtils.format(qparams , "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1310281441"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            // The reply type nests three generics, BasicRespDTO of PagingListLoadResult of
            // FileMetadataDTO, and the TypeToken keeps all of them.
            Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>(){}.getType();
            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Lists the parts of one file as a plain List of FileMetadataDTO, with no paging parameters.
     */
    public BasicRespDTO<List<FileMetadataDTO>> getFileParts(final Long fileId) throws HttpResponseException {
        try{
            String path = "/acord/rest-srv/fileRS/getFileParts";

            List<NameValuePair> qparams = new ArrayList<>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // Concatenating with an empty string turns a null fileId into the text null, so a null
            // id is sent to the server rather than failing here.
            qparams.add(new BasicNameValuePair("fileId", fileId + ""));

            String reqUrl = URIUtils.createURI(scheme, host, port, path, URLEncodedUtils.format(qparams , "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw NetUtils.newHttpRspnExcptn(sc , "1311051106"); }

            String rsp = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<List<FileMetadataDTO>>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(rsp, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end getFileParts()


    /**
     * Sends fileId to getFileVer and decodes the reply's payload as a Long through the same
     * TypeToken pattern.
     */
    public BasicRespDTO<Long> getFileVer(final Long fileId) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/getFileVer";

            List<NameValuePair> qparams = new ArrayList<>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("fileId", fileId + ""));

            String reqUrl = URIUtils.createURI(scheme, host, port, path, URLEncodedUtils.format(qparams, "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw NetUtils.newHttpRspnExcptn(sc , "4E277D5E"); }

            String rsp = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<Long>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(rsp, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end getFileVer()



    /*
     * Loads the file with its binary content encoded as Base64.
     */
    public BasicRespDTO<FileMetadataDTO> getCf(Long fileId) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/getCf";

            List<NameValuePair> qparams = new ArrayList<>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("fileId", fileId + ""));
            // The flag is always true, since Boolean.toString(true) yields the literal true. The
            // whole encoded content therefore sits in memory twice, first as the response string
            // and again in the parsed DTO, which limits the file size this call can handle.
            qparams.add(new BasicNameValuePair("loadBinAsBase64", Boolean.toString(true)));

            String reqUrl = URIUtils.createURI(
                    scheme,
                    host,
                    port,
                    path,
                    URLEncodedUtils.format(qparams , "UTF-8"),
                    null).toString();

            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1311101044"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends an edit as a single JSON form field, edtCfJson, by POST, which keeps that JSON out of
     * the URL.
     */
    public BasicRespDTO<FileMetadataDTO> updCf(final EditCfDTO edtCf) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/updCf";
            Gson gson = new Gson();

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // The JSON keys follow EditCfDTO's Java field names unless they are annotated
            // otherwise, so renaming a field changes what the server receives.
            String edtCfJson = gson.toJson(edtCf);
            qparams.add(new BasicNameValuePair("edtCfJson", edtCfJson));

            String reqUrl = URIUtils.createURI(scheme, host, port, path,null,null).toString();
            URL url = new URL(reqUrl);
            HttpPost httpMthd = new HttpPost( url.toString() );

            httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1311101044"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>(){}.getType();
            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end updCf()

    /**
     * Same request shape as updCf, but the NewCfDTO is sent under newCfJson to svCf, with its own
     * code string.
     */
    public BasicRespDTO<FileMetadataDTO> svCf(final NewCfDTO newCf) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/svCf";
            Gson gson = new Gson();

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            String newCfJson = gson.toJson(newCf);
            qparams.add(new BasicNameValuePair("newCfJson", newCfJson));

            String reqUrl = URIUtils.createURI(scheme, host, port, path,null,null).toString();
            URL url = new URL(reqUrl);
            HttpPost httpMthd = new HttpPost( url.toString() );
            httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);

            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1311180743"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>(){}.getType();
            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Renames by POST; the payload type is Void, so only the DTO's envelope carries information
     * back.
     */
    public BasicRespDTO<Void> rnmFile(Long fileId, String newName, FileMetadataType fileType) throws HttpResponseException {
        try{
            String path = "/acord/rest-srv/fileRS/rnmFile";

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // fileId.toString() and fileType.name() throw NullPointerException on null arguments
            // before any request is sent, unlike the fileId + "" used by the GET methods.
            qparams.add(new BasicNameValuePair("fileId", fileId.toString()));
            qparams.add(new BasicNameValuePair("newName", newName));
            // name() sends the enum constant's declared identifier, so renaming a FileMetadataType
            // constant changes the value the server receives.
            qparams.add(new BasicNameValuePair("fileType", fileType.name()));

            String reqUrl = URIUtils.createURI(scheme, host, port, path,null,null).toString();
            URL url = new URL(reqUrl);
            HttpPost httpMthd = new HttpPost( url.toString() );

            httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1401280829"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
            Gson gson = new Gson();

            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end rnmFile()

    /**
     * Sends one file id to trshFile by POST; like rnmFile, the reply carries no payload beyond the
     * envelope.
     */
    public BasicRespDTO<Void> trshFile(final Long fileId) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/trshFile";

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            // A null fileId fails here with NullPointerException, before any network call.
            qparams.add(new BasicNameValuePair("fileId", fileId.toString()));

            String reqUrl = URIUtils.createURI(scheme, host, port, path,null,null).toString();
            URL url = new URL(reqUrl);
            HttpPost httpMthd = new HttpPost( url.toString() );

            httpMthd.setEntity(new UrlEncodedFormEntity(qparams));

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1401280830"); }

            String respStr = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
            Gson gson = new Gson();

            return gson.fromJson(respStr, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end trshFile()


    /*
    * Requests a URL from which the file can be viewed.
    */
    public BasicRespDTO<String> getFileVwUrl(Long fileId) throws HttpResponseException {
        // The payload is the URL as a String, and it is returned as received, without being parsed
        // or checked here.
        try{
            String path = "/acord/rest-srv/fileRS/getFileVwUrl";

            List<NameValuePair> qparams = new ArrayList<>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("fileId", fileId + ""));

            String reqUrl = URIUtils.createURI(scheme, host, port, path, URLEncodedUtils.format(qparams , "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );

            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1402110945"); }

            String rsp = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<String>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(rsp, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end getFileVwUrl()


    /**
     * The payload type is the Boolean wrapper, not boolean, so the decoded value can be null and
     * callers that unbox it directly would throw.
     */
    public BasicRespDTO<Boolean> isCert(final Long fileId) throws HttpResponseException{
        try{
            String path = "/acord/rest-srv/fileRS/isCert";

            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("fileId", fileId + ""));

            String reqUrl = URIUtils.createURI(scheme, host, port, path, URLEncodedUtils.format(qparams , "UTF-8"),null).toString();
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet( url.toString() );
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);

            int sc = httpResp.getStatusLine().getStatusCode();
            if( sc != 200){  throw  NetUtils.newHttpRspnExcptn(sc , "1402190838"); }

            String rsp = EntityUtils.toString(httpResp.getEntity());
            Type t = new TypeToken<BasicRespDTO<Boolean>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(rsp, t);

        }catch(IOException e){
            throw new RuntimeException(e);
        }catch (URISyntaxException e){
            throw new RuntimeException(e);
        }
    }//end isCert()


    /*
     * Profile Files
     */
    public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getFilesByPrflPg(long prflId, FileCriteriaDTO critr, int ofst, int lmt){
        // Unlike the hand-built calls above, this method leaves sending and decoding to execGet
        // and declares no checked exception, so its failure handling is whatever execGet applies.
        String path = "/acord/rest-srv/fileRS/getFilesByPrflPg";

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // addUsrnmPwd fills the list before the method's own parameters, where the methods above
        // add u and ep by hand.
        addUsrnmPwd(params);
        // prflId is a primitive long, so it cannot be null; String.valueOf(7L) gives "7".
        params.add(new BasicNameValuePair("prflId", String.valueOf(prflId)));
        // Here the criteria goes under critr, but under critrJson in getTreeNodeFilesPg, so each
        // endpoint's parameter name must be kept exactly as written.
        params.add(new BasicNameValuePair("critr",new Gson().toJson(critr)));
        params.add(new BasicNameValuePair("ofst", "" + ofst));
        params.add(new BasicNameValuePair("lmt", "" + lmt));

        Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>(){}.getType();
        // execGet receives the path, the parameters, the TypeToken's type and a code string, and
        // its result is returned unchanged.
        BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> r = execGet(path, params, t, "98FER1");

        return r;
    }//end getFilesByPrflPg()

    /*
     * Profile Files
     */
    public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getCmpldFilesByPrflPg(long prflId, FileCriteriaDTO critr, int ofst, int lmt){
        // Built the same way as getFilesByPrflPg, with only the endpoint path and the code string
        // differing, so a parameter change to one usually belongs in both.
        String path = "/acord/rest-srv/fileRS/getCmpldFilesByPrflPg";

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        addUsrnmPwd(params);
        params.add(new BasicNameValuePair("prflId", String.valueOf(prflId)));
        params.add(new BasicNameValuePair("critr",new Gson().toJson(critr)));
        params.add(new BasicNameValuePair("ofst", "" + ofst));
        params.add(new BasicNameValuePair("lmt", "" + lmt));

        Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>(){}.getType();
        BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> r = execGet(path, params, t, "1310281441");

        return r;
    }


    /*
     * Profile Files
     */
    public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getSelfServFilesByPrflPg(long prflId, FileCriteriaDTO critr, int ofst, int lmt){
        // Same parameter set again, sent to getSelfServFilesByPrflPg with its own code string.
        String path = "/acord/rest-srv/fileRS/getSelfServFilesByPrflPg";

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        addUsrnmPwd(params);
        params.add(new BasicNameValuePair("prflId", String.valueOf(prflId)));
        params.add(new BasicNameValuePair("critr",new Gson().toJson(critr)));
        params.add(new BasicNameValuePair("ofst", "" + ofst));
        params.add(new BasicNameValuePair("lmt", "" + lmt));

        Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>(){}.getType();
        BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> r = execGet(path, params, t, "89GGG1");

        return r;
    }



    /*
     * Tree calls
     */
    public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getTreeNodeFilesPg(long fldrId, FileCriteriaDTO critr, int ofst, int lmt){
        // The folder id is part of the path rather than a parameter, so fldrId 12 gives
        // /acord/rest-srv/fileRS/tree/fldr/12/file/list; as a long it cannot be null, and its
        // digits and minus sign need no encoding.
        String path = "/acord/rest-srv/fileRS/tree/fldr/" + String.valueOf(fldrId) + "/file/list";

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        addUsrnmPwd(params);
        // This endpoint expects the criteria JSON under critrJson, not under the critr used by the
        // profile queries.
        params.add(new BasicNameValuePair("critrJson",new Gson().toJson(critr)));
        params.add(new BasicNameValuePair("ofst", "" + ofst));
        params.add(new BasicNameValuePair("lmt", "" + lmt));

        Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>(){}.getType();
        BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> r = execGet(path, params, t, "87YY87");

        return r;
    }

}//end class FileRS
