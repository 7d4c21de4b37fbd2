/*
 * Shows one saved response to a mobile form so the user can edit it and save it again. Loading
 * starts with a lookup of a locally cached copy: with no copy the superclass's online load runs,
 * and with a copy the response is first synced with the server and then shown from the cache. The
 * online path chains two background tasks, first the component values and then the binary values,
 * which are written to internal storage under names from getCmpnntRefFileName. On submit the form
 * is validated and "Save As" either writes to the cache and commits when online, or saves straight
 * to the server. A successful save closes the activity with a result and may hand off to the
 * subclass's email step. cdaMobileF0FormRespId, cache0CdaMblF0FormRspDto, cmpnntValueMaps and
 * binCmpnntFilenameMaps are shared across these steps.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.beldaro.acord.model.shared.EmailDeliveryRqstConstants;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.FileUtil;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.storage.InternalFileUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.app.fb.f0.AbsF0FormViewManager;
import com.beldaro.smalc.app.fb.f0.AbsF0PageViewManager;
import com.beldaro.smalc.cda.app.cf.CfPgMngr;
import com.beldaro.smalc.cda.bl.helper.lcl.Cache0CdaMblF0FormRspHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.CdaMblF0FormRespVerCnflctRslvCmd;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaMblF0FormRespCmd;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.model.lcl.Cache0CdaMblF0FormRespDTO;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

/**
 * Subclasses must supply email, which runs after a successful save when the submitted values hold
 * an address.
 */
public abstract class AbsMblF0FrmRspEditActivity extends ViewFormActivity {
	/**
	 * Intent extra key for the response id; onCreate reads it with a default of -1 when absent.
	 */
	public static final String CDA_MOBILE_F0_FORM_RESP_ID_KEY = "cdaMobileF0FormRespId";
	/**
	 * Replaced by rfrshCachedFile, so after a successful sync it holds the id the sync reported
	 * rather than the one from the intent.
	 */
	private Long cdaMobileF0FormRespId;
	public static final String CDA_ACCNT_ID_KEY = "cdaAccntId";
	/**
	 * Account id from the intent, used for the cache lookup and the server calls; the sync and the
	 * more-actions menu use the logged-in account id instead.
	 */
	private String cdaAccntId;
	private static final String LOG_TAG = LogUtil.makeLogTag(AbsMblF0FrmRspEditActivity.class);
	/**
	 * Null when no cached copy was found; this decides both the load path in loadContent and the
	 * save path in asyncSaveAs.
	 */
	private Cache0CdaMblF0FormRespDTO cache0CdaMblF0FormRspDto;
	
	/**
	 * Passes the form id, response id and account id as extras and starts for result with request
	 * code 10. The caller gets back RESULT_OK plus a "refreshReq" flag from closeActivity.
	 */
	public static void startActivityFrom(Activity activity, Long formId, Long cdaMobileF0FormRespId, String cdaAccntId, Class<?> targetClass) {
		Intent intent = new Intent();
		intent.setClass(activity, targetClass);
		intent.putExtra("formId", formId);
		intent.putExtra(AbsMblF0FrmRspEditActivity.CDA_MOBILE_F0_FORM_RESP_ID_KEY, cdaMobileF0FormRespId);
		intent.putExtra(CDA_ACCNT_ID_KEY, cdaAccntId);
		activity.startActivityForResult(intent, 10);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are read before super.onCreate, so the fields are already set when the
		// superclass code runs.
		this.cdaMobileF0FormRespId = this.getIntent().getLongExtra(AbsMblF0FrmRspEditActivity.CDA_MOBILE_F0_FORM_RESP_ID_KEY, -1);
		this.cdaAccntId = this.getIntent().getStringExtra(CDA_ACCNT_ID_KEY);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void loadContent() { 
		// Fills cache0CdaMblF0FormRspDto for the current id; its nullness picks the branch below.
		rfrshCachedFile(cdaMobileF0FormRespId);

		if(cache0CdaMblF0FormRspDto == null)  {
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) { Log.d(LOG_TAG, "Cached form resp not found");}
			loadCntntOnline();
		} else {
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) { Log.d(LOG_TAG, "Cached form resp found");}
			
			// Without a network the cached copy is shown as it stands, with no sync.
			Cmd<Void, Void> ntwrkUnavblCb = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... v) {
					if(Log.isLoggable(LOG_TAG, Log.DEBUG)) { Log.d(LOG_TAG, "No network for form sync");}
					loadCntntFromCache();
					return null;
				}
			};
			
			// The sync may report a different response id, so the cached row is reloaded by that
			// id before rendering.
			Cmd<Long, Void> successCb = new Cmd<Long, Void>() { 
				@Override
				public Void exec(Long... params) {
					long cdaMblF0FormRespId = params[0];
					if(Log.isLoggable(LOG_TAG, Log.DEBUG)) { Log.d(LOG_TAG, "cdaMblF0FormResp (id:"+params[0]+") synced successfully");}
					rfrshCachedFile(cdaMblF0FormRespId);
					loadCntntFromCache();
					return null;
				}
			};
			
			// The try swallows any failure in reading the error, so the dialog is shown even when
			// no error object came back.
			Cmd<AsyncTaskResult<Long>, Void> failCb = new Cmd<AsyncTaskResult<Long>, Void>() { 
				@Override
				public Void exec(AsyncTaskResult<Long>... params) {
					if(Log.isLoggable(LOG_TAG, Log.DEBUG)) { Log.d(LOG_TAG, "Form sync failed.");}
					String errMsg = "An internal error occurred (1207061105).";
					try { 
						Exception e = params[0].getError();
						Log.e(LOG_TAG, errMsg, e); 
					} catch(Exception e) { }
					showFailToLoadDialog(errMsg);
					return null;
				}
			};
			
			
			// The fifth callback is passed as null; the version conflict resolver must be set
			// before exec.
			SyncCdaMblF0FormRespCmd pollChngCmd = new SyncCdaMblF0FormRespCmd(
					this, formId, 
					CdaAppData.instance.getLoginResult().getAccountId(),
					cdaMobileF0FormRespId, 
					successCb, failCb, null, ntwrkUnavblCb);		
			pollChngCmd.setVerCnflctCb(new CdaMblF0FormRespVerCnflctRslvCmd(this));
			pollChngCmd.exec();
		}		
	}
	
	/**
	 * Opens a readable database for each call and closes it afterwards. The result replaces
	 * cache0CdaMblF0FormRspDto, and the id argument replaces cdaMobileF0FormRspId before the
	 * lookup.
	 */
	public void rfrshCachedFile(Long cdaMblF0FormRspId) {
		this.cdaMobileF0FormRespId = cdaMblF0FormRspId;
		SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
		cache0CdaMblF0FormRspDto = new Cache0CdaMblF0FormRspHlpr(this).
			getCache0CdaMblF0FormRespDto(db, cdaAccntId, cdaMobileF0FormRespId);
		SQLiteDatabaseUtil.closeConnection(db);		
	}

	@Override
	protected void loadCntntFromCache() {
		try {
			if(Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, "cache0CdaF0FormRespDto.getFormId() = "+cache0CdaMblF0FormRspDto.getFormId());
			}
			// The form definition is parsed from the cached form data with the F0 node parser.
			Cache0F0Form cForm = this.getCache0F0FormFromDb(this.cache0CdaMblF0FormRspDto.getFormId());
			this.form = (F0FormDTO) DomParserUtils.parse(cForm.getCachedData(), new DomParser(new F0FormNodeParser()));

			CdaMblF0FormRespDTO cdaFile = cache0CdaMblF0FormRspDto.getMblFormResp();
			// Component values come from the cached response, not the server.
			this.cmpnntValueMaps = cdaFile.getF0CmpnntValMaps();
				
				
				//copy cached component reference files to app internal storage, 
				//so that components can refer to them normally
				
				List<F0CmpnntFilenameMap> rslt = new ArrayList<F0CmpnntFilenameMap>();
			
				// For each binary component, the first file map with a matching component id gives
				// the cached file name, and the file is copied into the app's files directory. For
				// example, response 42, component 7 and source "a.jpg" give
				// "F0_CMPNNT_BIN_FR_42_7.jpg". A component whose source file does not exist gets
				// no entry.
				for(F0ComponentValueMapDTO cvmp : this.cmpnntValueMaps) {
					if(cvmp.isHasBinaryValue()) {
						Long cmpnntId = cvmp.getComponentId();
						String filename = null;
						for(F0CmpnntFilenameMap binCmpnntFilenameMap : this.cache0CdaMblF0FormRspDto.getCmpnntFileMaps()) {
							if(cmpnntId.equals(binCmpnntFilenameMap.getCmpnntId())) {
								filename = binCmpnntFilenameMap.getFilename();
								break;
							}
						}
						File srcFile = new Cache0CdaMblF0FormRspHlpr(this).getRefFile(cache0CdaMblF0FormRspDto.getId(), filename);
						
						if(srcFile.exists()) {
							String fileExt = MimeTypeMap.getFileExtensionFromUrl(srcFile.getName());
							String fileName = getCmpnntRefFileName(cmpnntId);
							//TODO - extension of filename must be accurate
							File destFile = new File(this.getFilesDir(), fileName+"."+fileExt);
							FileUtil.copy(srcFile, destFile);
		
		
							F0CmpnntFilenameMap mp = new F0CmpnntFilenameMap();
							mp.setCmpnntId(cmpnntId);
							mp.setFilename(destFile.getName());
							rslt.add(mp);
						}
					}
				}
				// Replaces the whole list, so only files copied in this pass are referenced.
				this.binCmpnntFilenameMaps = rslt;
		} catch (IOException e) {
			// An IOException from the copy aborts the load as a RuntimeException, so updateContent
			// is not reached.
			throw new RuntimeException(e);
		}
		
		updateContent();
	}
	
	
	/**
	 * Fetches the response's component values in the background, then chains to
	 * asyncLoadBinCmpnntFilenameMaps, which needs cmpnntValueMaps to be set first. postFn runs
	 * only after both tasks finish.
	 */
	@Override
	protected void asyncLoadCmpnntValueMaps(final Command postFn) {
		AsyncTaskCompleteListener<List<F0ComponentValueMapDTO>> callback = new AsyncTaskCompleteListener<List<F0ComponentValueMapDTO>>() {
			@Override
			public void onTaskComplete(List<F0ComponentValueMapDTO> valueMap) {
				// Null is the doInBackground signal for an HTTP failure; the chain stops here and
				// postFn never runs.
				if(valueMap == null) {
					showFailToLoadDialog("An internal error occurred.");
					return;
				}
				AbsMblF0FrmRspEditActivity.this.cmpnntValueMaps = valueMap;
				AbsMblF0FrmRspEditActivity.this.asyncLoadBinCmpnntFilenameMaps(postFn);
			}			
		};
		
		
		new AbsAppAsyncTask<Void, Void, List<F0ComponentValueMapDTO>>(this, callback) {
			@Override
			protected List<F0ComponentValueMapDTO> doInBackground(Void... v) {
				List<F0ComponentValueMapDTO> cmpnntValueMaps;
				try {
					CdaMblF0FormRespDTO dto = new F0FormDataRS(context).
						getCdaMblF0FormResp(AbsMblF0FrmRspEditActivity.this.formId, AbsMblF0FrmRspEditActivity.this.cdaMobileF0FormRespId, cdaAccntId);
					cmpnntValueMaps = dto.getF0CmpnntValMaps();
				} catch (HttpResponseException e) {
					Log.e(LOG_TAG, "Failed to load form response", e);
					return null;
				}
				return cmpnntValueMaps;
			}
		}.execute();		
	}

	

	
	//only works for binary component values currently
	protected void asyncLoadBinCmpnntFilenameMaps(final Command postFn) {
		// The callback replaces binCmpnntFilenameMaps and only then runs postFn, so postFn sees
		// the new file names.
		AsyncTaskCompleteListener<List<F0CmpnntFilenameMap>> callback = new AsyncTaskCompleteListener<List<F0CmpnntFilenameMap>>() {
			@Override
			public void onTaskComplete(List<F0CmpnntFilenameMap> rslt) {
				AbsMblF0FrmRspEditActivity.this.binCmpnntFilenameMaps = rslt;
				if(postFn != null) { postFn.execute(); }
			}			
		};
		
		
		new AbsAppAsyncTask<Void, Void, List<F0CmpnntFilenameMap>>(this, callback) {
			@Override
			protected List<F0CmpnntFilenameMap> doInBackground(Void... v) {
				List<F0CmpnntFilenameMap> rslt = new ArrayList<F0CmpnntFilenameMap>();

				// For each binary value, the server returns the MIME type at index 0 and the bytes
				// at index 1. The extension comes from the MIME type, so image/png for response 42
				// and component 7 is written as "F0_CMPNNT_BIN_FR_42_7.png".
				for(F0ComponentValueMapDTO cvmp : AbsMblF0FrmRspEditActivity.this.cmpnntValueMaps) {
					if(cvmp.isHasBinaryValue()) {
						Long cmpnntId = cvmp.getComponentId();

						Object[] bin = new F0FormDataRS(context).
							getCdaMobileF0FormRespBinCmpnntVal(AbsMblF0FrmRspEditActivity.this.cdaMobileF0FormRespId, cmpnntId, cdaAccntId);
						String mimeType = (String) bin[0];
						String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
						
						String fileName = getCmpnntRefFileName(cmpnntId);
						File file = new File(context.getFilesDir(), fileName+"."+fileExt);
						InternalFileUtil.copy((byte[])bin[1], file);

						F0CmpnntFilenameMap mp = new F0CmpnntFilenameMap();
						mp.setCmpnntId(cmpnntId);
						mp.setFilename(file.getName());
						rslt.add(mp);						
					}
				}
				
				return rslt;
			}
		}.execute();
	}	
	
	/**
	 * The name combines the response id and the component id. Both the cache path and the online
	 * path use it, so either way the files follow the same naming scheme.
	 */
	@Override
	protected String getCmpnntRefFileName(Long cmpnntId) {

		String r = "F0_CMPNNT_BIN_FR_" + cdaMobileF0FormRespId.toString()+"_"+cmpnntId.toString();
		return r;
	}
	
	
	/**
	 * Each page manager is a CfPgMngr, given the page validator and a back-reference to this form
	 * manager.
	 */
	@Override
	protected AbsF0FormViewManager newFormViewManagerInstance() {
		AbsF0FormViewManager m = new AbsF0FormViewManager() {
			@Override
			protected AbsF0PageViewManager newPgMngr(AbsF0PageViewManager.PgValidator pgValidator) {
				F0PgManager f0PgMngr = new CfPgMngr();
				f0PgMngr.setPgValidator(pgValidator);
				f0PgMngr.setFormViewManager(this);
				return f0PgMngr;
			}
		};
		return m;
	}
	
	@Override
	protected View.OnClickListener newOnFormSubmitClickListener(final F0FormDTO form) {
		return new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				// A true result from validateAndSetError means validation failed: the message
				// dialog is shown and no save happens.
				boolean vldNotOk = formMngr.validateAndSetError();
				if(vldNotOk) {
					AlertDialog dialog = DialogUtils.newMessageAlertDialog(AbsMblF0FrmRspEditActivity.this, "Please make sure all fields are filled out correctly.", true);
					dialog.show();
				} else {
					showSaveOptionsDialog();
				}
				
			}
		};
	}
	
	/**
	 * Offers a single item, so index 0 is "Save As", which is called with a null file name.
	 */
	private void showSaveOptionsDialog() {
		final CharSequence[] items = {"Save As"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Pick an Action");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int itemIndex) {
				dialog.dismiss();
				if(itemIndex == 0)  {
					asyncSaveAs(null);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/*
	 * Save the form response locally and commit it when online, 
	 * or save it online when no cached copy exists.
	 */
	private void asyncSaveAs(String fileName) {
		// The loading dialog is removed in the completion callback whatever the outcome.
		showDialog(AppDialogId.DIALOG_LOADING_ID);
		// Created on the UI thread, filled in the background by storeValue, then read again by
		// postSave in the callback.
		final F0FormSubmitData submitData = new F0FormSubmitData();
		AsyncTaskCompleteListener<AsyncTaskResult<Long>> callback = new AsyncTaskCompleteListener<AsyncTaskResult<Long>>() {
			@Override
			public void onTaskComplete(AsyncTaskResult<Long> rslt) {
				removeDialog(AppDialogId.DIALOG_LOADING_ID);
				if(rslt.getError() == null) {
					setLclAccessChg(true);
					AbsMblF0FrmRspEditActivity.this.postSave(submitData, true, rslt.getResult());
				} else {					
					AlertDialog dialog = DialogUtils.newMessageAlertDialog(AbsMblF0FrmRspEditActivity.this, rslt.getError().getMessage(), true);
					dialog.show();					
				}
			}
		};
		
		new AbsAppAsyncTask<Void, Void, AsyncTaskResult<Long>>(this, callback) {
			@Override
			protected AsyncTaskResult<Long> doInBackground(Void... v) {
				
				// The values stored here are saved and then passed to postSave by the completion
				// callback.
				formMngr.storeValue(submitData);
				
				Cache0CdaMblF0FormRspHlpr cdaMblF0FormRespHlpr = new Cache0CdaMblF0FormRspHlpr(AbsMblF0FrmRspEditActivity.this);
				AsyncTaskResult<Long> rslt = new AsyncTaskResult<Long>();
				
				try {
					// The cached branch saves locally and replaces the field with the returned
					// copy. It commits only when a data connection exists, so an offline save
					// stays local and still counts as success.
					if(cache0CdaMblF0FormRspDto != null) {
						SQLiteDatabase db = new Cache0SqliteOpenHelper(AbsMblF0FrmRspEditActivity.this).getWritableDatabase();
						try {

						cache0CdaMblF0FormRspDto = cdaMblF0FormRespHlpr.saveAs(db, cache0CdaMblF0FormRspDto, submitData);
						
						
						
						if (NetworkUtil.isDataConnectionAvailable(AbsMblF0FrmRspEditActivity.this)) {
							Log.d(LOG_TAG, "Version ok. Committing changes...");
							BasicRespDTO<Long> result = cdaMblF0FormRespHlpr.cmmtChngs(db, cache0CdaMblF0FormRspDto);
							// A result code of 1 means success; otherwise the server's first error
							// is used, or the default text when that is empty.
							if(result.getRsltCode() != 1) {
								rslt.setError(new Exception(StringUtils.defaultIfEmpty(result.getFirstErr(), "Error 5440. A server error occurred.")));
							}
						}
						
						
						} finally {
							// The database is closed in finally, so it is closed even when saveAs
							// or the commit throws.
							SQLiteDatabaseUtil.closeConnection(db);
						}
						
					} else { 
						// Without a cached copy the save needs the network, and on success the
						// server's new response id becomes the result.
						if(NetworkUtil.isDataConnectionAvailable(AbsMblF0FrmRspEditActivity.this)) {
							BasicRespDTO<CdaMblF0FormRespDTO> result = new F0FormDataRS(AbsMblF0FrmRspEditActivity.this).saveAsCdaMblF0FormResp(formId, cdaMobileF0FormRespId, cdaAccntId, submitData);
							if(result.getRsltCode() == 1) {
								rslt.setResult(result.getData().getId());							
							} else {
								rslt.setError(new Exception(StringUtils.defaultIfEmpty(result.getFirstErr(), "Error 9672. A server error occurred.")));
							}
						} else {
							rslt.setError(new Exception("No network connection.  Please connect and try again."));
						}
					}					
				} catch(Exception e) {
					// Any exception is logged and wrapped, so the dialog shows this fixed message
					// instead of the raw exception text.
					String errMsg = "Internal error (1206251307)";
					Log.e(LOG_TAG, errMsg, e);
					e = new Exception(errMsg, e);
					rslt.setError(e);
				}
				
				return rslt;
			}

		}.execute();
	}
	
	/**
	 * After the user dismisses "Save Successful", the email address is read from the submitted
	 * values, the activity closes, and email runs only for a non-empty address, with the link
	 * response format.
	 */
	private void postSave(final F0FormSubmitData submitData, final boolean refreshReq, final Long formRespId) {
		AlertDialog dialog = DialogUtils.newMessageAlertDialog(this, "Save Successful", true, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				String emlToAddress = getEmlToAddress(submitData);
				closeActivity(refreshReq);
				if(StringUtils.isNotEmpty(emlToAddress)) {
					EmailDeliveryRqstConstants.RspFrmt rspFrmt = EmailDeliveryRqstConstants.RspFrmt.LNK;
					email(formRespId, emlToAddress, rspFrmt);
				}

			}
		});
		
		dialog.show();
	}
	
	
	protected abstract void email(Long formRespId, String emlToAddress, EmailDeliveryRqstConstants.RspFrmt rspFrmt);
	
	/**
	 * Adds the refreshReq flag to the intent from getRsltIntnt and returns it with RESULT_OK
	 * before finishing.
	 */
	protected void closeActivity(boolean refreshReq) {
		final Intent intent = this.getRsltIntnt();
		intent.putExtra("refreshReq", refreshReq);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	
	/**
	 * Returns the submitted value of the first email-target component, in getEmlToCmpnnts order,
	 * that has a value, even an empty one. For example, if the first target was submitted as ""
	 * then "" is returned and postSave sends no email. Returns null when nothing matches.
	 */
	protected String getEmlToAddress(F0FormSubmitData submitData) {
		if(formMngr.getEmlToCmpnnts().size() > 0) {
			
			for(F0ComponentDTO emlCmpnnt : formMngr.getEmlToCmpnnts()) {
				for(F0ComponentValueMapDTO cmpnntValueMap : submitData.getFormValues()) {
					if(emlCmpnnt.getId().equals(cmpnntValueMap.getComponentId())) {
						return cmpnntValueMap.getValue();
					}
				}
			}
		}
		return null;
	}
	
	
	/**
	 * The logged-in account id serves as both the listener's account id and the cache group id;
	 * the local-access item is shown and save-draft is hidden.
	 */
	@Override
	protected View.OnClickListener newOnMoreActnsClkLstnr(F0FormDTO form) {
		String cdaAcctId = CdaAppData.instance.getLoginResult().getAccountId();
		CdaMblF0FormRspMoreActnsClkLstnr lstnr = new CdaMblF0FormRspMoreActnsClkLstnr(this, form, cdaAcctId, cdaMobileF0FormRespId);
		lstnr.setLclAccessItmVsbl(true);
		lstnr.setSaveDraftItmVsbl(false);
		lstnr.setCache0F0FormGrpId(cdaAcctId);
		
		return lstnr;
	}	
	

}
