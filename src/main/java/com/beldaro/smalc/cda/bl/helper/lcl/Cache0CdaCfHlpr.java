/*
 * Keeps a local SQLite copy of server-held form files and their binary attachments in step with
 * the server. sync pulls and then pushes. pollChngs refreshes the form cache, compares versions
 * and downloads the data. cmmtChngs then uploads local edits, as a save to an existing server file
 * or as a save-as when the record has only a negative local file id. upd and saveAs record offline
 * edits and mark them modified. Attachments live in one private directory per local record id,
 * which saveRefFile, getRefFile and delCache0CdaCfDir all address the same way.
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
import com.beldaro.smalc.db.model.cache0.Cache0CdaCf;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.model.helper.lcl.Cache0CdaCfMdlHlpr;
import com.beldaro.smalc.model.lcl.Cache0CdaCfDTO;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class Cache0CdaCfHlpr {
	
	/**
	 * Prefix of each record's private attachment directory name; getCache0CdaCfDir appends an
	 * underscore and the local record id.
	 */
	public static final String CACHE0_CDA_CF_DIR = "CACHE0_CDA_CF_DIR";
	
	private static final String LOG_TAG = LogUtil.makeLogTag(Cache0CdaCfHlpr.class);	
	/**
	 * Context used both to build the network clients and to open the per-record directories with
	 * getDir.
	 */
	private Context cntxt;
	
	public Cache0CdaCfHlpr(Context cntxt) {
		this.cntxt = cntxt;		
	}
	/**
	 * Runs pollChngs and then cmmtChngs on the record it returns, so a version conflict with no
	 * verChoice stops before anything is uploaded.
	 */
	public BasicRespDTO<Long> sync(SQLiteDatabase db, 
			Long formId, 
			String cdaAcctId, 
			Long cdaFileId, 
			Long cdaPlcyId, 
			VerChoice verChoice) 
			throws HttpResponseException, VerCnflctExcptn {
		Cache0CdaCf c0CdaCf = pollChngs(db, formId, cdaAcctId, cdaFileId, cdaPlcyId, verChoice);
		BasicRespDTO<Long> rslt = cmmtChngs(db, c0CdaCf);
		return rslt;
	}
	/**
	 * Brings the local record up to date with the server and returns it; verChoice settles a
	 * conflict between local edits and a newer server version, and null means no choice has been
	 * made yet.
	 */
	public Cache0CdaCf pollChngs(SQLiteDatabase db, 
			Long formId, 
			String cdaAcctId, 
			Long cdaFileId, 
			Long cdaPlcyId, 
			VerChoice verChoice) 
			throws HttpResponseException, VerCnflctExcptn {
		Cache0F0FormHlpr c0F0fmHlpr = new Cache0F0FormHlpr(cntxt);
		// Syncs the cached form for this account and form id before touching the file record; this
		// runs even for local-only files.
		c0F0fmHlpr.sync(db, cdaAcctId, formId, null);
		
		Cache0CdaCf c0CdaCf =
				Cache0CdaCfDbOps.getInstance()
					.getByCdaFileId(db, cdaAcctId, cdaFileId);	
		
		// A negative file id marks a record made by saveAs and not yet on the server (local id 12
		// gives -12), so nothing is polled and the stored record, or null, is returned.
		if(cdaFileId < 0) {
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) 
				Log.d(LOG_TAG, 
						MessageFormat.format("Non-persistent Cache0CdaCf id:{0}.  Polling not necessary; skipped.", cdaFileId));
			return c0CdaCf;
		}
		
		List<F0CmpnntFilenameMap> cmpnntFileMaps = new ArrayList<F0CmpnntFilenameMap>();
		if(c0CdaCf == null) {
			c0CdaCf = new Cache0CdaCf();
		} else {
			FileSystemRS fileRs = 
					new FileSystemRS(
							cntxt, 
							CdaAppData.instance.getCredentials(cntxt), 
							CdaRsDefaultProxy.class);
			StringRespDTO fileVerResp = 
					fileRs.getFileVer(
							cdaFileId, 
							CdaAppData.instance.getLoginResult().getUserName(), 
							CdaAppData.instance.getLoginResult().getPwde());
			// Any status other than 200 is raised as HttpResponseException carrying the first
			// error text.
			if(fileVerResp.getStatusCode() != 200)
				throw new HttpResponseException(fileVerResp.getStatusCode(), fileVerResp.getFirstErr());
			long srvVer = Long.parseLong(fileVerResp.getData());
			// Only modified records can conflict; an unmodified one falls through and is
			// overwritten with the server copy.
			if(c0CdaCf.isMdfd()) {
				// An unchanged server version keeps the local edits with no download: cached
				// srvVer 7 and server 7 returns at once, while server 8 needs a verChoice.
				if(c0CdaCf.getSrvVer() == srvVer) {
					return c0CdaCf;
				} else {
					if(verChoice == null) {
						// The caller must obtain a choice and call again with a non-null
						// verChoice.
						throw new VerCnflctExcptn();
					}
				}
			}
		}
				
		F0FormDataRS formDataRS = new F0FormDataRS(cntxt);
		// The XML string is both parsed here and stored verbatim as the serialized metadata.
		String cdaCfStr = formDataRS.getCdaCfAsStr(formId, cdaFileId, cdaAcctId);
		
		CdaFileMetadataDTO cdaCf =
				(CdaFileMetadataDTO)SmobXstream.getInstance().fromXML(cdaCfStr);
		
		List<F0ComponentValueMapDTO> cmpnntValMaps = 
				cdaCf.getF0CmpnntValMaps();
		
		c0CdaCf.setName(cdaCf.getName());
		c0CdaCf.setCdaAcctId(cdaAcctId);
		c0CdaCf.setCdaFileId(cdaFileId);
		c0CdaCf.setCdaPlcyId(cdaPlcyId);
		c0CdaCf.setFormId(formId);
		// Server data replaces local data only for a new record, when no choice was given (which
		// can only reach here for an unmodified record), or when the server version was chosen;
		// otherwise the local edits are kept.
		if(c0CdaCf.getId() == -1 ||
				verChoice == null ||
				verChoice.equals(VerChoice.SRV)) {
			c0CdaCf.setSerialFileMetadata(cdaCfStr);
			// The attachment map is stored empty at first, because the record's id names the
			// attachment directory and the files are written only after the insert below.
			c0CdaCf.setSerialCmpnntFileMaps(Cache0CdaCfMdlHlpr.toCmpnntFileMapsXml(cmpnntFileMaps));
		}
		// Storing the server version even when local edits are kept makes the next poll see
		// matching versions, so a settled conflict is not raised again.
		c0CdaCf.setSrvVer(cdaCf.getVer());
		
		Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0CdaCf);
		
		if(c0CdaCf.getId() == -1 ||
				verChoice == null ||
				verChoice.equals(VerChoice.SRV)) {
			for(F0ComponentValueMapDTO cvmp : cmpnntValMaps) {
				if(cvmp.isHasBinaryValue()) {
					Long cmpnntId = cvmp.getComponentId();
					// The array holds the MIME type at index 0 and the raw bytes at index 1.
					Object[] bin = new F0FormDataRS(cntxt).getCdaCFBinCmpnntVal(cdaFileId, cmpnntId, cdaAcctId);
					String mimeType = (String)bin[0]; 
					String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType( mimeType );
					String fileName = cmpnntId.toString();
					// Component id plus the extension for the MIME type, so component 15 sent as
					// image/png becomes 15.png.
					String fullFilename = fileName + "." + fileExt;			
					File destFile;
					try {
						ByteArrayInputStream in = new ByteArrayInputStream((byte[])bin[1]);
						destFile = saveRefFile(c0CdaCf.getId(), fullFilename, in);
						in.close();
					} catch (IOException e) {
						// A local write failure is wrapped as unchecked, since the method declares
						// only network and conflict exceptions.
						throw new RuntimeException(e);
					}		
					cmpnntFileMaps.add(new F0CmpnntFilenameMap(cmpnntId, destFile.getName()));
				}
			}
			c0CdaCf.setSerialCmpnntFileMaps(Cache0CdaCfMdlHlpr.toCmpnntFileMapsXml(cmpnntFileMaps));		
			// The second write stores the filled attachment map.
			Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0CdaCf);
		}
		return c0CdaCf;
	}
	/**
	 * Uploads only a record flagged as modified; otherwise it reports success with the current
	 * file id and does not contact the server.
	 */
	public BasicRespDTO<Long> cmmtChngs(SQLiteDatabase db, Cache0CdaCf c0CdaCf) {
		BasicRespDTO<Long> rslt;
		if(c0CdaCf.isMdfd()) {
			Cache0CdaCfDTO c0CdaCfDto = 
					Cache0CdaCfMdlHlpr.toDto(c0CdaCf);
			rslt = cmmtChngs(db, c0CdaCfDto);
		} else {
			rslt = skipCmmtChngs(c0CdaCf.getCdaFileId());
		}
		return rslt;
	}
	/**
	 * A positive file id means the file exists on the server, so it is saved in place; otherwise
	 * this is a saveAs copy whose source is origCdaFileId. On result code 1 the record is marked
	 * unmodified, rewritten and the server file id returned; on failure the stored record stays
	 * modified, so a later commit tries again.
	 */
	public BasicRespDTO<Long> cmmtChngs(SQLiteDatabase db, Cache0CdaCfDTO c0CdaCfDto) {
		BasicRespDTO<Long> rslt;
		if(c0CdaCfDto.isMdfd()) {
			if(c0CdaCfDto.getCdaFileId() > 0) {			
				Long formId = c0CdaCfDto.getFormId();
				Long cdaFileId = c0CdaCfDto.getCdaFileId();
				String cdaAcctId = c0CdaCfDto.getCdaAcctId();
				
				F0FormSubmitData formSubmitData = new F0FormSubmitData();
				formSubmitData.getFormValues().addAll(
						c0CdaCfDto.getFileMetadata().getF0CmpnntValMaps());
				// Each cached attachment is sent keyed by its component id and read from the
				// record's own directory.
				for(F0CmpnntFilenameMap filenameMap : c0CdaCfDto.getCmpnntFileMaps()) {
					File file = getRefFile(c0CdaCfDto.getId(), filenameMap.getFilename());
					formSubmitData.getAttmFiles().put(filenameMap.getCmpnntId(), file);
				}
				
				Log.d(LOG_TAG, "Remoting saving...");
				F0FormDataRS formDataRS = new F0FormDataRS(cntxt);
				BasicRespDTO<CdaFileMetadataDTO> saveRslt = 
						formDataRS.saveCdaCf2(formId, cdaFileId, cdaAcctId, formSubmitData);
				rslt = new BasicRespDTO<Long>(saveRslt.getRsltCode(), saveRslt.getErrs());
				
				if(rslt.getRsltCode() == 1) {
					Log.d(LOG_TAG, "Remote saved ok");
					// The new server version becomes both the metadata version and srvVer, so the
					// next poll sees no conflict.
					long ver = saveRslt.getData().getVer();
					c0CdaCfDto.getFileMetadata().setVer(ver);
					c0CdaCfDto.getFileMetadata().setType(saveRslt.getData().getType());
					c0CdaCfDto.setSrvVer(ver);
					c0CdaCfDto.setMdfd(false);
					
					Cache0CdaCf c0CdaCf = Cache0CdaCfMdlHlpr.toDbo(c0CdaCfDto);				
					Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0CdaCf);
					// move changes to cache0				
					rslt.setData(c0CdaCfDto.getCdaFileId());
				}
			} else {
				Long formId = c0CdaCfDto.getFormId();
				// Save-as is sent against the original server file, because the negative local id
				// means nothing to the server.
				Long cdaFileId = c0CdaCfDto.getOrigCdaFileId();
				String cdaAcctId = c0CdaCfDto.getCdaAcctId();
				
				F0FormSubmitData formSubmitData = new F0FormSubmitData();
				formSubmitData.getFormValues().addAll(c0CdaCfDto.getFileMetadata().getF0CmpnntValMaps());
				for(F0CmpnntFilenameMap filenameMap : c0CdaCfDto.getCmpnntFileMaps()) {
					File file = getRefFile(c0CdaCfDto.getId(), filenameMap.getFilename());
					formSubmitData.getAttmFiles().put(filenameMap.getCmpnntId(), file);
				}
				
				Log.d(LOG_TAG, "Remoting save as...");
				F0FormDataRS formDataRS = new F0FormDataRS(cntxt);
				BasicRespDTO<CdaFileMetadataDTO> saveAsRslt = formDataRS.saveAsCdaCf2(formId, cdaFileId, c0CdaCfDto.getName(), cdaAcctId, c0CdaCfDto.getCdaPlcyId(), formSubmitData);
				rslt = new BasicRespDTO<Long>(saveAsRslt.getRsltCode(), saveAsRslt.getErrs());
				
				if(rslt.getRsltCode() == 1) {
					Log.d(LOG_TAG, "Remote saved-as ok");
					long id = saveAsRslt.getData().getId();
					long ver = saveAsRslt.getData().getVer();
					String name = saveAsRslt.getData().getName();
					
					c0CdaCfDto.getFileMetadata().setId(id);
					c0CdaCfDto.getFileMetadata().setName(name);
					c0CdaCfDto.getFileMetadata().setVer(ver);
					c0CdaCfDto.getFileMetadata().setType(saveAsRslt.getData().getType());
					
					// The server-assigned id replaces the negative one and origCdaFileId becomes
					// -1, so later commits take the plain save path.
					c0CdaCfDto.setCdaFileId(id);
					c0CdaCfDto.setName(name);
					c0CdaCfDto.setOrigCdaFileId(-1L);
					c0CdaCfDto.setSrvVer(ver);
					c0CdaCfDto.setMdfd(false);

					Cache0CdaCf c0CdaFile = Cache0CdaCfMdlHlpr.toDbo(c0CdaCfDto);
					Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0CdaFile);
					// move changes to cache0					
					rslt.setData(c0CdaCfDto.getCdaFileId());
				}
			}
		} else {
			rslt = skipCmmtChngs(c0CdaCfDto.getCdaFileId());
		}
		return rslt;
	}
	/**
	 * Result code 1 is the same code a successful upload returns, so callers cannot tell a skip
	 * from a save.
	 */
	private BasicRespDTO<Long> skipCmmtChngs(Long cdaFileId) {
		if(Log.isLoggable(LOG_TAG, Log.DEBUG))
			Log.d(LOG_TAG, "Cache not modified. Skipping remote saving.");
		BasicRespDTO<Long> rslt = new BasicRespDTO<Long>();
		rslt.setData(cdaFileId);
		rslt.setRsltCode(1);
		return rslt;
	}
	/**
	 * Replaces the record's values, marks it modified and rebuilds the attachment map by copying
	 * each binary component's file into the record's directory under its source name; each binary
	 * component needs an entry in attmFiles. Nothing reaches the server until a commit.
	 */
	public void upd(SQLiteDatabase db, Cache0CdaCfDTO c0CdaCfDto, F0FormSubmitData formSubmitData) throws IOException {
		c0CdaCfDto.getFileMetadata().setF0CmpnntValMaps(formSubmitData.getFormValues());
		c0CdaCfDto.setMdfd(true);
		
		c0CdaCfDto.getCmpnntFileMaps().clear();
		for(F0ComponentValueMapDTO cvmp : formSubmitData.getFormValues()) {
			if(cvmp.isHasBinaryValue()) {
				Long cmpnntId = cvmp.getComponentId();
				File srcFile = formSubmitData.getAttmFiles().get(cvmp.getComponentId());
				FileInputStream fis = new FileInputStream(srcFile);
				File destFile;
				try {
					destFile = saveRefFile(c0CdaCfDto.getId(), srcFile.getName(), fis);
				} finally {
					fis.close();
				}
				c0CdaCfDto.getCmpnntFileMaps().add(new F0CmpnntFilenameMap(cmpnntId, destFile.getName()));
			}
		}
		Cache0CdaCf dbo = Cache0CdaCfMdlHlpr.toDbo(c0CdaCfDto);
		Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, dbo);
	}
	/**
	 * Creates a new local Cache0 record for a "save as". The new record gets a temporary,
	 * negative cdaFileId derived from its local id, and origCdaFileId references the server
	 * file it was derived from. It is marked modified so that it is saved remotely on commit.
	 * 
	 * @param db
	 * @param newFileName
	 * @param origC0CdaFileDto
	 * @param formSubmitData
	 * @return
	 * @throws IOException
	 */
	public Cache0CdaCfDTO saveAs(SQLiteDatabase db, String newFileName, Cache0CdaCfDTO origC0CdaFileDto, F0FormSubmitData formSubmitData) throws IOException {
		CdaFileMetadataDTO cdaFileDto = new CdaFileMetadataDTO();
		cdaFileDto.setId(-1L);
		cdaFileDto.setName(newFileName);
		
		Cache0CdaCfDTO c0CdaFileDto = new Cache0CdaCfDTO();
		c0CdaFileDto.setCdaAcctId(origC0CdaFileDto.getCdaAcctId());
		c0CdaFileDto.setFormId(origC0CdaFileDto.getFormId());
		Long origSrvId = null;
		// The source must lead back to a real server file: a positive file id is used directly,
		// otherwise the original's own origCdaFileId, so a save-as of an unsaved copy still points
		// at the first server file.
		if(origC0CdaFileDto.getCdaFileId() > 0) 
			origSrvId = origC0CdaFileDto.getCdaFileId(); 
		else if(origC0CdaFileDto.getOrigCdaFileId() > 0)
			origSrvId = origC0CdaFileDto.getOrigCdaFileId();
		else
			throw new RuntimeException("Data integrity error: file origin lost");
		
		c0CdaFileDto.setCdaPlcyId(origC0CdaFileDto.getCdaPlcyId());
		c0CdaFileDto.setCdaFileId(-1L);
		c0CdaFileDto.setOrigCdaFileId(origSrvId);
		c0CdaFileDto.setName(cdaFileDto.getName());
		c0CdaFileDto.setFileMetadata(cdaFileDto);
		c0CdaFileDto.setCmpnntFileMaps(new ArrayList<F0CmpnntFilenameMap>());
		c0CdaFileDto.setSrvVer(cdaFileDto.getVer());
		c0CdaFileDto.setMdfd(true);
		
		Cache0CdaCf c0File = Cache0CdaCfMdlHlpr.toDbo(c0CdaFileDto);		
		// The first insert gives the record its local id, which the negative file id and the
		// attachment directory both need.
		Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0File);
		c0CdaFileDto.setId(c0File.getId());
		// Local id 12 gives file id -12, which pollChngs skips and cmmtChngs sends as a save-as.
		c0CdaFileDto.setCdaFileId(-1L * c0CdaFileDto.getId());
		
		cdaFileDto.setF0CmpnntValMaps(formSubmitData.getFormValues());
		for(F0ComponentValueMapDTO cvmp : formSubmitData.getFormValues()) {
			if(cvmp.isHasBinaryValue()) {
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
		Cache0CdaCf c0File1 = Cache0CdaCfMdlHlpr.toDbo(c0CdaFileDto);
		// The second write stores the negative file id, the values and the filled attachment map.
		Cache0CdaCfDbOps.getInstance().insertOrUpdate(db, c0File1);
		return c0CdaFileDto;
	}
	/**
	 * Returns null when no record matches the account and file id.
	 */
	public Cache0CdaCfDTO getCache0CdaCfDto(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
		Cache0CdaCf dbo = 
				Cache0CdaCfDbOps.getInstance()
					.getByCdaFileId(db, cdaAcctId, cdaFileId);
		Cache0CdaCfDTO dto = null;
		if(dbo != null) {
			dto = Cache0CdaCfMdlHlpr.toDto(dbo);
		} 		
		return dto;
	}
	public boolean isHasCache0CdaCf(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
		Cache0CdaCf cf = 
				Cache0CdaCfDbOps.getInstance()
					.getByCdaFileId(db, cdaAcctId, cdaFileId);
		return cf != null;
	}
	/**
	 * Removes the record and its attachment directory, then passes the cached form to
	 * Cache0F0FormHlpr.dsblOrDel; it does nothing when no record matches.
	 */
	public void delByCdaFileId(SQLiteDatabase db, String cdaAcctId, Long cdaFileId) {
		Cache0CdaCf obj = 
				Cache0CdaCfDbOps.getInstance()
					.getByCdaFileId(db, cdaAcctId, cdaFileId);
		if(obj != null) {
			Cache0CdaCfDbOps.getInstance().del(db, obj.getId());
			delCache0CdaCfDir(obj.getId());
			
			Cache0F0Form c0Form = Cache0F0FormDbOps.getInstance().getByFormId(db, obj.getCdaAcctId(), obj.getFormId());
			new Cache0F0FormHlpr(cntxt).dsblOrDel(db, c0Form);
		}
	}
	/**
	 * Copies the stream in 1 KB chunks into the record's directory, which getDir creates when it
	 * is missing, and replaces any file of that name. If the copy fails, the partial file is
	 * deleted and the exception propagates; the caller closes the input stream.
	 */
	public File saveRefFile(int cache0CdaCfId, String filename, InputStream in) throws IOException {
		File dir = cntxt.getDir(getCache0CdaCfDir(cache0CdaCfId), Context.MODE_PRIVATE);
		File destFile = new File(dir, filename);
		FileOutputStream out = new FileOutputStream(destFile);
		boolean done = false;
		try {
			byte buf[] = new byte[1024];
			int len;
			while((len = in.read(buf)) > 0){
			    out.write(buf, 0, len);
			}
			done = true;
		} finally {
			out.close();
			if(!done)
				destFile.delete();
		}
		return destFile;
	}
	private String getCache0CdaCfDir(int cache0CdaCfdId) {
		// Record 12 gives CACHE0_CDA_CF_DIR_12.
		return CACHE0_CDA_CF_DIR + "_" + cache0CdaCfdId;
	}
	/**
	 * Only builds the path; it does not check that the file exists.
	 */
	public File getRefFile(int cache0CdaCfId, String filename) {
		File dir = cntxt.getDir(getCache0CdaCfDir(cache0CdaCfId), Context.MODE_PRIVATE);
		File file = new File(dir, filename);
		return file;
	}
	public void delCache0CdaCfDir(int cache0CdaCfId) {
		File dir = cntxt.getDir(getCache0CdaCfDir(cache0CdaCfId), Context.MODE_PRIVATE);
		// A failed delete is only logged, so callers go on even when the directory remains.
		if(dir.exists() && !InternalFileUtil.del(dir)) {
			Log.w(LOG_TAG, "Failed to delete: " + dir.getAbsolutePath());
		}
	}

}
