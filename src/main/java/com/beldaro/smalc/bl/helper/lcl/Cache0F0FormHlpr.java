package com.beldaro.smalc.bl.helper.lcl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaMblF0FormRespDbOps;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;

import org.apache.http.client.HttpResponseException;

/**
* This class is a helper class for Cache0F0Form. The helper provides convenience
* methods to synchronize locally cached forms with the server.
*/
public class Cache0F0FormHlpr {
	// fields
	private static final String LOG_TAG = LogUtil.makeLogTag(Cache0F0FormHlpr.class);
	private Context cntxt;
	
	// constructors
	public Cache0F0FormHlpr(Context cntxt) {
		this.cntxt = cntxt;
	}
	
	// public methods
	public void sync(
			SQLiteDatabase dbCache0,
			String grpId,
			Long formId,
			Boolean bfEnbl
	) throws HttpResponseException {
		// Fetches the server copy only when the form is not cached yet or the server version
		// differs. The record is always saved at the end.
		F0FormDataRS fdRS = new F0FormDataRS(cntxt);
		Cache0F0Form f = Cache0F0FormDbOps.getInstance().getByFormId(dbCache0, grpId, formId);
		// Is it a new record not yet cached locally?
		if(f == null) { // [1] yes, new
			f = new Cache0F0Form();
			// [1] get & cache new form record:
			// [a] set field values
			String seRespStr1 = fdRS.getFormStr(formId);
			updCacheObj(f, grpId, seRespStr1);
		} else { // [2] no, already existing
			// [2] fetch latest form version and compare with local version
			// [a] with form id, fetch version number
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, "Checking form(id:" + formId.toString() + ") version...");
			}

			// When the result code is not 1, the cached record is kept unchanged, but it is still
			// saved below with any new bfEnbl value.
			BasicRespDTO<Long> resp = fdRS.getFormVer(formId);
			// [b] does server version number match cached one?
			if(resp.getRsltCode() == 1) {
				long srvVer = resp.getData().longValue();
				if(f.getSrvVer() == srvVer) {
					if(Log.isLoggable(LOG_TAG, Log.DEBUG)) {
						Log.d(LOG_TAG, "Latest version(ver:" + srvVer + ") for Form(id:" + formId.toString() + ") is already cached for group:" + grpId);
					}
				} else { // [3] if cached version doesn't match latest, overwrite local version with latest from server
					// [a] fetch/set latest form record from server
					String seRespStr2 = fdRS.getFormStr(formId);
					updCacheObj(f, grpId, seRespStr2);
				}
			}
		}
		
		// A null bfEnbl keeps the stored flag, or the default of a new record.
		if(bfEnbl != null) {
			f.setBfEnbl(bfEnbl);
		}
		// Runs even when the versions match, so a changed bfEnbl is still saved.
		Cache0F0FormDbOps.getInstance().insertOrUpdate(dbCache0, f);
	}
	
	// private methods
	private void updCacheObj(Cache0F0Form f, String grpId, String formStr) {
		// The name, form id and version come from the parsed payload, not from the requested
		// formId. The raw string is cached unchanged. getBytes() uses the platform default
		// charset.
		final F0FormDTO DTO =
			(new DomParser<F0FormDTO>(
				new ByteArrayInputStream(formStr.getBytes()),
				new F0FormNodeParser()
			)).parse();

		f.setName(DTO.getName());
		f.setGrpId(grpId);
		f.setFormId(DTO.getId());
		f.setCachedData(formStr);
		f.setSrvVer(DTO.getVer());
	}
	
	public void dsblOrDel(SQLiteDatabase dbCache0, Cache0F0Form c0f) {
		// A form still referenced by either table is only disabled, so the rows that point to it
		// keep their target. An unreferenced form is deleted.
		boolean bfUse = 
			Cache0CdaCfDbOps.getInstance().isUseForm(dbCache0, c0f.getFormId()) ||
			Cache0CdaMblF0FormRespDbOps.getInstance().isUseForm(dbCache0, c0f.getFormId());
		if(bfUse) {
			c0f.setBfEnbl(false); // disable
			Cache0F0FormDbOps.getInstance().insertOrUpdate(dbCache0, c0f);
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, MessageFormat.format("Disabled Cache0F0Form id:{0}.", c0f.getId()));
			}
		} else {
			Cache0F0FormDbOps.getInstance().del(dbCache0, c0f.getId()); // delete
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, MessageFormat.format("Deleted Cache0F0Form id:{0}.", c0f.getId()));
			}
		}
	}
}
