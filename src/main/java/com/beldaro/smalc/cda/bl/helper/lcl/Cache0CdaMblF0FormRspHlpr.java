/*
 * Keeps a locally cached form response, its component values plus binary attachments stored as
 * files, in step with the server copy. pollChngs pulls the server copy into the local row unless a
 * local edit conflicts, and cmmtChngs pushes a modified row back, either saving over its server
 * record or, when the row has no positive server id, saving it as a new one; sync runs the two in
 * that order. upd and saveAs record user edits and mark the row modified, and saveAs creates a
 * local-only copy whose server id is the negated local row id. Attachments live in a private
 * directory named after the local row id, which every method reaches through saveRefFile and
 * getRefFile.
 */
package com.beldaro.smalc.cda.bl.helper.lcl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.beldaro.acord.model.shared.StringRespDTO;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.VerChoice;
import com.beldaro.alc.model.VerCnflctExcptn;
import com.beldaro.alc.storage.InternalFileUtil;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FileSystemRS;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.bl.helper.lcl.Cache0F0FormHlpr;
import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaMblF0FormRespDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.model.helper.lcl.Cache0CdaMblF0FormRespMdlHlpr;
import com.beldaro.smalc.model.lcl.Cache0CdaMblF0FormRespDTO;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class Cache0CdaMblF0FormRspHlpr {

    private static final String LOG_TAG = LogUtil.makeLogTag(Cache0CdaMblF0FormRspHlpr.class);

    /**
     * Prefix of the per-row attachment directory names; getCache0CdaMblF0FormRespDir appends "_"
     * and the local row id.
     */
    public static final String CACHE0_CDA_MBL_F0_FORM_RESP_DIR = "CACHE0_CDA_MBL_F0_FORM_RESP_DIR";

    /**
     * Used both to reach the app's private directories and to build each remote service client.
     */
    private Context cntxt;

    public Cache0CdaMblF0FormRspHlpr(Context cntxt) {
        this.cntxt = cntxt;
    }

    /**
     * Polls and then commits, so the result is the commit outcome for whatever row pollChngs
     * returned; a version conflict with no verChoice escapes as VerCnflctExcptn before anything is
     * sent.
     */
    public BasicRespDTO<Long> sync(SQLiteDatabase db, Long formId, String cdaAcctId, Long cdaMblF0FormRespId, VerChoice verChoice)
            throws HttpResponseException, VerCnflctExcptn {
        Log.d(LOG_TAG, "Invoke sync");
        Cache0CdaMblF0FormResp obj = pollChngs(db, formId, cdaAcctId, cdaMblF0FormRespId, verChoice);
        BasicRespDTO<Long> rslt = cmmtChngs(db, obj);
        return rslt;
    }

    /**
     * Returns the cached row for the server id after bringing it up to date, or null when the id
     * is negative and no row exists for it. verChoice decides conflicts: null means no choice has
     * been made yet, SRV takes the server content, and any other value keeps the local content but
     * adopts the server version.
     */
    public Cache0CdaMblF0FormResp pollChngs(SQLiteDatabase db, Long formId, String cdaAcctId, Long cdaMblF0FormRespId, VerChoice verChoice)
            throws HttpResponseException, VerCnflctExcptn {
        Log.d(LOG_TAG, "Invoke sync");

        // The parent form cache is synced first, ahead of any response data.
        new Cache0F0FormHlpr(cntxt).sync(db, cdaAcctId, formId, null);

        Cache0CdaMblF0FormResp c0FormResp = Cache0CdaMblF0FormRespDbOps.getInstance().getBySrvId(db, cdaAcctId, cdaMblF0FormRespId);

        // A negative server id marks a copy made by saveAs that the server has never seen, so
        // there is nothing to fetch and the row is returned as looked up.
        if (cdaMblF0FormRespId < 0) {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(LOG_TAG, MessageFormat.format("Non-persistent Cache0CdaMblF0FormResp id:{0}.  Polling not necessary; skipped.",
                        cdaMblF0FormRespId));
            }
        } else {
            // Starts empty, so the first write below clears the stored attachment map; it is
            // refilled after the downloads.
            List<F0CmpnntFilenameMap> cmpnntFileMaps = new ArrayList<F0CmpnntFilenameMap>();

            // No cached row yet: a fresh object is filled from the server and no version check is
            // needed.
            if (c0FormResp == null) {
                c0FormResp = new Cache0CdaMblF0FormResp();
            } else {
                StringRespDTO fileVerResp = new FileSystemRS(cntxt, CdaAppData.instance.getCredentials(cntxt), CdaRsDefaultProxy.class)
                        .getMblF0FormRespVer(cdaMblF0FormRespId, CdaAppData.instance.getLoginResult().getUserName(), CdaAppData.instance
                                .getLoginResult().getPwde());
                // Any status other than 200 aborts the poll with the server's first error message.
                if (fileVerResp.getStatusCode() != 200) {
                    throw new HttpResponseException(fileVerResp.getStatusCode(), fileVerResp.getFirstErr());
                }

                long srvVer = Long.parseLong(fileVerResp.getData());
                // Only rows with local edits are checked. The same server version means the server
                // has not moved since the last sync, so the local edits are kept and nothing is
                // downloaded. A different version with no choice made raises VerCnflctExcptn so
                // the caller can ask the user. Unmodified rows fall through and are refreshed.
                if (c0FormResp.isMdfd()) {
                    if (c0FormResp.getSrvVer() == srvVer) { // local cache is up to date
                        return c0FormResp;
                    } else if (verChoice == null) {
                        throw new VerCnflctExcptn();
                    }
                }
            }

            // The full response is fetched as XML and parsed with the shared XStream instance; its
            // component values decide below which attachments to download.
            String serialMblFormResp = new F0FormDataRS(cntxt).getCdaMblF0FormRespAsStr(formId, cdaMblF0FormRespId, cdaAcctId);
            CdaMblF0FormRespDTO dto =
                    (CdaMblF0FormRespDTO) SmobXstream.getInstance().fromXML(serialMblFormResp);
            List<F0ComponentValueMapDTO> cmpnntValMaps = dto.getF0CmpnntValMaps();

            // update CacheObject
            c0FormResp.setName(dto.getName());
            c0FormResp.setCdaAcctId(cdaAcctId);
            c0FormResp.setSrvId(cdaMblF0FormRespId);
            c0FormResp.setFormId(formId);

            // Server content replaces the local content when the row is new, when no choice was
            // needed, or when the server copy was chosen; a local-version choice keeps the stored
            // serialized response and attachment map.
            if ((c0FormResp.getId() == -1) || (verChoice == null) || (verChoice.equals(VerChoice.SRV))) {
                c0FormResp.setSerialMblFormResp(serialMblFormResp);
                c0FormResp.setSerialCmpnntFileMaps(Cache0CdaMblF0FormRespMdlHlpr.toCmpnntFileMapsXml(cmpnntFileMaps));
            }
            // The server version is stored in every case, so after a local-version choice the next
            // poll finds matching versions on a modified row and returns it unchanged instead of
            // raising a conflict again.
            c0FormResp.setSrvVer(dto.getVer());
            // The row is stored before the downloads because saveRefFile names its directory after
            // the row's getId().
            Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0FormResp);

            if ((c0FormResp.getId() == -1) || (verChoice == null) || (verChoice.equals(VerChoice.SRV))) {
                // sync ref files
                for (F0ComponentValueMapDTO cvmp : cmpnntValMaps) {

                    // Only components flagged as binary have a file. Each is fetched as a pair of
                    // MIME type and bytes and saved as "<component id>.<extension>", so component
                    // 42 with type image/png becomes "42.png" in this row's directory.
                    if (cvmp.isHasBinaryValue()) {
                        Long cmpnntId = cvmp.getComponentId();
                        Object[] bin = new F0FormDataRS(cntxt).getCdaMobileF0FormRespBinCmpnntVal(cdaMblF0FormRespId, cmpnntId, cdaAcctId);
                        String mimeType = (String) bin[0];
                        String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        String fileName = cmpnntId.toString();
                        String fullFilename = fileName + "." + fileExt;

                        File destFile;
                        try {
                            ByteArrayInputStream in = new ByteArrayInputStream((byte[]) bin[1]);
                            destFile = saveRefFile(c0FormResp.getId(), fullFilename, in);
                            in.close();
                        } catch (IOException e) {
                            // An I/O failure while writing an attachment is rethrown unchecked,
                            // since the method declares only the HTTP and conflict exceptions.
                            throw new RuntimeException(e);
                        }

                        cmpnntFileMaps.add(new F0CmpnntFilenameMap(cmpnntId, destFile.getName()));
                    }
                }

                // This second write stores the filenames collected above as the row's attachment
                // map.
                c0FormResp.setSerialCmpnntFileMaps(Cache0CdaMblF0FormRespMdlHlpr.toCmpnntFileMapsXml(cmpnntFileMaps));
                Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0FormResp);
            }
        }

        return c0FormResp;
    }

    /**
     * Unmodified rows skip the network and report success with their own server id.
     */
    public BasicRespDTO<Long> cmmtChngs(SQLiteDatabase db, Cache0CdaMblF0FormResp c0FormResp) {
        Log.d(LOG_TAG, "Invoke cmmtChngs(db, c0FormResp)");
        BasicRespDTO<Long> rslt;
        if (c0FormResp.isMdfd()) {
            Cache0CdaMblF0FormRespDTO dto = Cache0CdaMblF0FormRespMdlHlpr.toDto(c0FormResp);
            rslt = cmmtChngs(db, dto);
        } else {
            rslt = skipCmmtChngs(c0FormResp.getSrvId());
        }
        return rslt;
    }

    /**
     * Returns the server's result code and errors. On code 1 the data is the row's server id,
     * positive in both branches; on any other code the local row is left as it was and still
     * marked modified.
     */
    public BasicRespDTO<Long> cmmtChngs(SQLiteDatabase db, Cache0CdaMblF0FormRespDTO c0CdaMblFormRespDto) {
        Log.d(LOG_TAG, "Invoke cmmtChngs(db, c0CdaMblFormRespDto)");
        BasicRespDTO<Long> rslt;
        if (c0CdaMblFormRespDto.isMdfd()) {
            // Positive server id: the existing server record is overwritten with the cached values
            // and the attachment files from this row's directory.
            if (c0CdaMblFormRespDto.getSrvId() > 0) { // persistently saved. simple save
                Long formId = c0CdaMblFormRespDto.getFormId();
                Long cdaFileId = c0CdaMblFormRespDto.getSrvId();
                String cdaAcctId = c0CdaMblFormRespDto.getCdaAcctId();

                F0FormSubmitData formSubmitData = new F0FormSubmitData();
                formSubmitData.getFormValues().addAll(c0CdaMblFormRespDto.getMblFormResp().getF0CmpnntValMaps());

                // prepare files
                for (F0CmpnntFilenameMap filenameMap : c0CdaMblFormRespDto.getCmpnntFileMaps()) {

                    // getRefFile does not check that the file exists; the map is expected to list
                    // files written by saveRefFile.
                    File file = getRefFile(c0CdaMblFormRespDto.getId(), filenameMap.getFilename());
                    formSubmitData.getAttmFiles().put(filenameMap.getCmpnntId(), file);
                }

                Log.d(LOG_TAG, "Remoting save...");
                BasicRespDTO<CdaMblF0FormRespDTO> saveRslt =
                        new F0FormDataRS(cntxt).saveCdaMblF0FormResp(formId, cdaFileId, cdaAcctId, formSubmitData);

                rslt = new BasicRespDTO<Long>(saveRslt.getRsltCode(), saveRslt.getErrs());
                if (rslt.getRsltCode() == 1) {
                    Log.d(LOG_TAG, "Remote saved ok");

                    // Both version fields take the server's new version and the modified flag
                    // clears, so later polls treat this row as in sync.
                    long ver = saveRslt.getData().getVer();

                    c0CdaMblFormRespDto.getMblFormResp().setVer(ver);
                    c0CdaMblFormRespDto.setSrvVer(ver);
                    c0CdaMblFormRespDto.setMdfd(false);
                    Cache0CdaMblF0FormResp c0CdaFile = Cache0CdaMblF0FormRespMdlHlpr.toDbo(c0CdaMblFormRespDto);
                    Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0CdaFile);

                    rslt.setData(c0CdaMblFormRespDto.getSrvId());
                }
            } else { // not yet persistent; save as a new server file
                Long formId = c0CdaMblFormRespDto.getFormId();
                // The save-as targets the record this copy was made from, which saveAs recorded as
                // origSrvId.
                Long cdaFileId = c0CdaMblFormRespDto.getOrigSrvId();
                String cdaAcctId = c0CdaMblFormRespDto.getCdaAcctId();

                F0FormSubmitData formSubmitData = new F0FormSubmitData();
                formSubmitData.getFormValues().addAll(c0CdaMblFormRespDto.getMblFormResp().getF0CmpnntValMaps());

                // prepare files
                for (F0CmpnntFilenameMap filenameMap : c0CdaMblFormRespDto.getCmpnntFileMaps()) {

                    File file = getRefFile(c0CdaMblFormRespDto.getId(), filenameMap.getFilename());
                    formSubmitData.getAttmFiles().put(filenameMap.getCmpnntId(), file);
                }

                Log.d(LOG_TAG, "Remoting save as...");
                BasicRespDTO<CdaMblF0FormRespDTO> saveAsRslt =
                        new F0FormDataRS(cntxt).saveAsCdaMblF0FormResp(formId, cdaFileId, cdaAcctId, formSubmitData);

                rslt = new BasicRespDTO<Long>(saveAsRslt.getRsltCode(), saveAsRslt.getErrs());
                if (rslt.getRsltCode() == 1) {
                    Log.d(LOG_TAG, "Remote saved-as ok");

                    // The server-assigned id, name and version replace the local-only values.
                    // origSrvId becomes -1 and srvId the new positive id, so later polls and
                    // commits treat the row as an ordinary server record.
                    long id = saveAsRslt.getData().getId();
                    long ver = saveAsRslt.getData().getVer();
                    String name = saveAsRslt.getData().getName();

                    // convert to persistent object
                    c0CdaMblFormRespDto.getMblFormResp().setId(id);
                    c0CdaMblFormRespDto.getMblFormResp().setName(name);
                    c0CdaMblFormRespDto.getMblFormResp().setVer(ver);

                    c0CdaMblFormRespDto.setSrvId(id);
                    c0CdaMblFormRespDto.setName(name);
                    c0CdaMblFormRespDto.setOrigSrvId(-1L);
                    c0CdaMblFormRespDto.setSrvVer(ver);
                    c0CdaMblFormRespDto.setMdfd(false);
                    Cache0CdaMblF0FormResp c0CdaFile = Cache0CdaMblF0FormRespMdlHlpr.toDbo(c0CdaMblFormRespDto);
                    Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0CdaFile);

                    rslt.setData(c0CdaMblFormRespDto.getSrvId());
                }
            }
        } else {
            rslt = skipCmmtChngs(c0CdaMblFormRespDto.getSrvId());
        }
        return rslt;
    }

    /**
     * Success result (code 1) carrying the given server id, used when nothing needs sending.
     */
    private BasicRespDTO<Long> skipCmmtChngs(Long cdaFileId) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "Cache not modified. Skipping remote saving.");
        }
        BasicRespDTO<Long> rslt = new BasicRespDTO<Long>();
        rslt.setData(cdaFileId);
        rslt.setRsltCode(1);
        return rslt;
    }

    /**
     * Replaces the row's component values with the submitted ones, marks the row modified and
     * persists it. The attachment map is rebuilt from scratch, so a component that is no longer
     * binary loses its entry, while its old file stays in the directory.
     */
    public void upd(SQLiteDatabase db, Cache0CdaMblF0FormRespDTO c0CdaFileDto, F0FormSubmitData formSubmitData)
            throws IOException {
        c0CdaFileDto.getMblFormResp().setF0CmpnntValMaps(formSubmitData.getFormValues());
        c0CdaFileDto.setMdfd(true);

        // handle ref files
        c0CdaFileDto.getCmpnntFileMaps().clear();
        for (F0ComponentValueMapDTO cvmp : formSubmitData.getFormValues()) {

            if (cvmp.isHasBinaryValue()) {
                Long cmpnntId = cvmp.getComponentId();

                // Each binary component's file is looked up by component id in the submitted
                // attachments and copied into this row's directory under the source file's own
                // name.
                File srcFile = formSubmitData.getAttmFiles().get(cvmp.getComponentId());

                FileInputStream fis = new FileInputStream(srcFile);
                File destFile;
                try {
                    destFile = saveRefFile(c0CdaFileDto.getId(), srcFile.getName(), fis);
                } finally {
                    // The source stream is closed even if the copy fails, because saveRefFile
                    // closes only its output.
                    fis.close();
                }

                c0CdaFileDto.getCmpnntFileMaps().add(new F0CmpnntFilenameMap(cmpnntId, destFile.getName()));
            }
        }

        Cache0CdaMblF0FormResp dbo = Cache0CdaMblF0FormRespMdlHlpr.toDbo(c0CdaFileDto);
        Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, dbo);
    }

    /**
     * Creates a modified, local-only copy of a cached response with the same account, form and
     * origin, whose values and attachments come only from formSubmitData, and returns the new DTO.
     */
    public Cache0CdaMblF0FormRespDTO saveAs(SQLiteDatabase db, Cache0CdaMblF0FormRespDTO origC0CdaFileDto, F0FormSubmitData formSubmitData) throws IOException {
        CdaMblF0FormRespDTO cdaFileDto = new CdaMblF0FormRespDTO();
        cdaFileDto.setCreatedDt(new Date());
        cdaFileDto.setId(-1L); // initially, not persistent
        cdaFileDto.setName(getSaveAsName(origC0CdaFileDto.getMblFormResp().getName()));

        Cache0CdaMblF0FormRespDTO c0CdaFileDto = new Cache0CdaMblF0FormRespDTO();
        c0CdaFileDto.setCdaAcctId(origC0CdaFileDto.getCdaAcctId());
        c0CdaFileDto.setFormId(origC0CdaFileDto.getFormId());
        Long origSrvId = null;
        // The origin is the original's server id if that is positive. If the original is itself an
        // unsaved copy, its own origin is used, so copies of copies still point at a server
        // record. With neither id positive the call fails.
        if (origC0CdaFileDto.getSrvId() > 0) {
            origSrvId = origC0CdaFileDto.getSrvId();
        } else if (origC0CdaFileDto.getOrigSrvId() > 0) {
            origSrvId = origC0CdaFileDto.getOrigSrvId();
        } else {
            throw new RuntimeException("Data integrity error: file origin lost"); // No original srv file Id
        }
        c0CdaFileDto.setSrvId(-1L); // initially, not persistent
        c0CdaFileDto.setOrigSrvId(origSrvId);
        c0CdaFileDto.setName(cdaFileDto.getName());
        c0CdaFileDto.setMblFormResp(cdaFileDto);
        c0CdaFileDto.setCmpnntFileMaps(new ArrayList<F0CmpnntFilenameMap>()); // empty
        c0CdaFileDto.setSrvVer(cdaFileDto.getVer());
        c0CdaFileDto.setMdfd(true);

        Cache0CdaMblF0FormResp c0File = Cache0CdaMblF0FormRespMdlHlpr.toDbo(c0CdaFileDto);
        // The row is inserted first to get a local id, which names the attachment directory and
        // yields the temporary server id. Local id 7 gives srvId -7, a negative value that makes
        // pollChngs skip polling and cmmtChngs take the save-as branch.
        Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0File);

        c0CdaFileDto.setId(c0File.getId());
        c0CdaFileDto.setSrvId(-1L * c0CdaFileDto.getId());

        // The values are set after the first insert, so only the final insertOrUpdate stores them.
        cdaFileDto.setF0CmpnntValMaps(formSubmitData.getFormValues());

        // handle ref files
        for (F0ComponentValueMapDTO cvmp : formSubmitData.getFormValues()) {

            if (cvmp.isHasBinaryValue()) {
                Long cmpnntId = cvmp.getComponentId();

                File srcFile = formSubmitData.getAttmFiles().get(cvmp.getComponentId());

                FileInputStream fis = new FileInputStream(srcFile);
                File destFile;
                try {
                    destFile = saveRefFile(c0CdaFileDto.getId(), srcFile.getName(), fis);
                } finally {
                    fis.close();
                }

                c0CdaFileDto.getCmpnntFileMaps().add(new F0CmpnntFilenameMap(cmpnntId, destFile.getName()));
            }
        }

        Cache0CdaMblF0FormResp c0File1 = Cache0CdaMblF0FormRespMdlHlpr.toDbo(c0CdaFileDto);
        Cache0CdaMblF0FormRespDbOps.getInstance().insertOrUpdate(db, c0File1);

        return c0CdaFileDto;
    }

    /**
     * Strips a trailing " - " followed by a ten-character two-dash-four pattern (the dots match
     * any character), then appends " - " and today's date as MM-dd-yyyy. Repeated save-as
     * therefore replaces the suffix instead of stacking it.
     */
    private String getSaveAsName(String origName) {
        // drop date indicator
        String newName = origName.replaceFirst(" - ..-..-....$", "");

        // append save-date indicator
        String dateStr = (new SimpleDateFormat("MM-dd-yyyy")).format(new Date());
        newName += " - " + dateStr;

        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "New Name: " + newName);
        }

        return newName;
    }

    /**
     * Null when no row is cached for this account and server id.
     */
    public Cache0CdaMblF0FormRespDTO getCache0CdaMblF0FormRespDto(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
        Cache0CdaMblF0FormResp dbo = Cache0CdaMblF0FormRespDbOps.getInstance().getBySrvId(db, cdaAcctId, cdaFileId);
        Cache0CdaMblF0FormRespDTO dto = null;
        if (dbo != null) {
            dto = Cache0CdaMblF0FormRespMdlHlpr.toDto(dbo);
        }

        return dto;
    }

    public boolean isHasCache0CdaMblF0FormResp(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
        Cache0CdaMblF0FormResp obj = Cache0CdaMblF0FormRespDbOps.getInstance().getBySrvId(db, cdaAcctId, cdaFileId);
        return (obj != null);
    }

    /**
     * Removes the cached row and its attachment directory, then hands the parent form cache to
     * Cache0F0FormHlpr.dsblOrDel; nothing happens when no row matches.
     */
    public void delByCdaFileId(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
        Cache0CdaMblF0FormResp obj = Cache0CdaMblF0FormRespDbOps.getInstance().getBySrvId(db, cdaAcctId, cdaFileId);
        if (obj != null) {
            Cache0CdaMblF0FormRespDbOps.getInstance().del(db, obj.getId());
            delCache0CdaMblF0FormRespDir(obj.getId());
            Cache0F0Form c0Form = Cache0F0FormDbOps.getInstance().getByFormId(db, obj.getCdaAcctId(), obj.getFormId());

            new Cache0F0FormHlpr(cntxt).dsblOrDel(db, c0Form);
        }
    }

    // --------------------------------------------------------------------------------
    // Resource Management
    public File saveRefFile(int c0FormRespId, String filename, InputStream in) throws IOException {
        // Copies the stream into the row's directory in 1 KB chunks and replaces any file of the
        // same name; the caller owns and closes the input. Context.getDir creates the directory
        // when it is missing.
        File dir = cntxt.getDir(getCache0CdaMblF0FormRespDir(c0FormRespId), Context.MODE_PRIVATE);
        File destFile = new File(dir, filename);

        FileOutputStream out = new FileOutputStream(destFile);
        // done stays false if a read or write throws, so the partial file is deleted after the
        // output is closed.
        boolean done = false;
        try {
        byte buf[] = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        done = true;
        } finally {
            out.close();
            if (!done)
                destFile.delete();
        }

        return destFile;
    }

    private String getCache0CdaMblF0FormRespDir(int c0FormRespId) {
        // Local id 12 gives "CACHE0_CDA_MBL_F0_FORM_RESP_DIR_12", one directory per cached row.
        return CACHE0_CDA_MBL_F0_FORM_RESP_DIR + "_" + c0FormRespId;
    }

    /**
     * Only builds the path; the file may not exist.
     */
    public File getRefFile(int c0FormRespId, String filename) {
        File dir = cntxt.getDir(getCache0CdaMblF0FormRespDir(c0FormRespId), Context.MODE_PRIVATE);
        File file = new File(dir, filename);

        return file;
    }

    public void delCache0CdaMblF0FormRespDir(int c0CdaMblFormRespId) {
        // getDir creates the directory when it is missing, so an absent directory is made and then
        // deleted; a failed delete only logs a warning.
        File dir = cntxt.getDir(getCache0CdaMblF0FormRespDir(c0CdaMblFormRespId), Context.MODE_PRIVATE);
        if (dir.exists() && !InternalFileUtil.del(dir)) {
            Log.w(LOG_TAG, "Failed to delete: " + dir.getAbsolutePath());
        }
    }

}
