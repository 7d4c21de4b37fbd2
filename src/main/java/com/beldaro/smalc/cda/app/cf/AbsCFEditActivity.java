/*
 * An abstract Android activity that edits one stored form record, identified by cdaCFId, on top of
 * ViewFormActivity. onCreate reads the record, account and policy ids from the launching Intent.
 * loadContent then checks the local cache: a cached record is synced with SyncCdaCfCmd and rebuilt
 * from the cache, and an uncached one is loaded online, where component values and then binary
 * values are fetched on background tasks and written to the app's files directory. On submit, the
 * user picks Save or Save As, each of which runs a background task that updates the cache or calls
 * the server and then ends in postSave. The fields cache0CdaCfDto and cdaCFId carry state between
 * these steps, and subclasses supply emailCdaCF.
 */
package com.beldaro.smalc.cda.app.cf;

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
import com.beldaro.acord.model.shared.StringRespDTO;
import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.FileUtil;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.app.TextPrompt0DialogBuilder;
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
import com.beldaro.cda.android.net.FileSystemRS;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.app.fb.f0.AbsF0FormViewManager;
import com.beldaro.smalc.app.fb.f0.AbsF0PageViewManager;
import com.beldaro.smalc.app.fb.f0.MoreActnsClkLstnr;
import com.beldaro.smalc.cda.app.fb.f0.F0PgManager;
import com.beldaro.smalc.cda.app.fb.f0.ViewFormActivity;
import com.beldaro.smalc.cda.bl.helper.lcl.Cache0CdaCfHlpr;
import com.beldaro.smalc.cda.bl.helper.lcl.CdaCfVerCnflctRslvCmd;
import com.beldaro.smalc.cda.bl.helper.lcl.SyncCdaCfCmd;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.model.lcl.Cache0CdaCfDTO;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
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
 * Subclasses are launched through startActivityFrom or newIntent and must implement emailCdaCF,
 * which postSave calls after a successful save when the form holds an email address.
 */
public abstract class AbsCFEditActivity extends ViewFormActivity {
  private static final String LOG_TAG = LogUtil.makeLogTag(AbsCFEditActivity.class);
  /**
   * Intent extra keys shared by newIntent and onCreate; the form id travels under the literal key
   * "formId" instead of a constant.
   */
  public static final String CDA_CF_ID_KEY = "cdaCFId";
  public static final String CDA_ACCNT_ID_KEY = "cdaAccntId";
  public static final String CDA_POLICY_ID_KEY = "cdaPolicyId";
  /**
   * Account id from the Intent, used for cache lookups and the form-data calls; sync and the
   * more-actions listener use the logged-in account id instead.
   */
  private String cdaAccntId;
  /**
   * Id of the record being edited; rfrshCachedFile overwrites it, so after a sync it holds the id
   * that the sync reported.
   */
  private Long cdaCFId;
  /**
   * Cached copy of the record, or null when it is not cached locally; this null check decides
   * between the cached and server paths in loadContent, asyncSave and asyncSaveAs.
   */
  private Cache0CdaCfDTO cache0CdaCfDto;
  private Long cdaPolicyId;
  
  /**
   * Starts the editor with request code 10; closeActivity answers it with RESULT_OK and a
   * "refreshReq" boolean extra.
   */
  public static void startActivityFrom(final Activity activity
      ,final Long formId, final Long cdaCFId, final String cdaAccntId
      ,final Long cdaPolicyId, final Class<?> targetClass) {
    Intent intent = newIntent(activity, formId, cdaCFId, cdaAccntId, cdaPolicyId, targetClass);
    activity.startActivityForResult(intent, 10);
  }
  
  /**
   * The Long arguments are stored as boxed extras, and a null id reads back as -1 through
   * getLongExtra in onCreate.
   */
  public static Intent newIntent(final Activity activity
      ,final Long formId, final Long cdaCFId, final String cdaAccntId
      ,final Long cdaPolicyId, final Class<?> targetClass) {
    Intent r=new Intent();
    r.setClass(activity, targetClass);
    r.putExtra("formId", formId);
    r.putExtra(CDA_CF_ID_KEY, cdaCFId);
    r.putExtra(CDA_ACCNT_ID_KEY, cdaAccntId);
    r.putExtra(CDA_POLICY_ID_KEY, cdaPolicyId);
    return r;
  }
  
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The ids are read before super.onCreate so they are already set for anything the superclass
    // runs during creation; missing extras give -1.
    this.cdaCFId=getIntent().getLongExtra(CDA_CF_ID_KEY, -1);
    this.cdaAccntId=getIntent().getStringExtra(CDA_ACCNT_ID_KEY);    
    this.cdaPolicyId=getIntent().getLongExtra(CDA_POLICY_ID_KEY, -1);
    super.onCreate(savedInstanceState);
  }
  
  /**
   * <ol>
   *   <li>Look in local database to see if cdaCF is already cached in cache0CdaCF<li/>
   *   <li>If found, sync and load from local, else load from server<li/>
   * <ol/>
   */
  @Override
  protected void loadContent() {
    // Fills cache0CdaCfDto from the local database; a null result means the record is not cached
    // and must come from the server.
    rfrshCachedFile(this.cdaCFId);
    if (cache0CdaCfDto == null) {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "cache0CdaCf not found");
      }
      
      loadCntntOnline();
    } else {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "cache0CdaCf found");
      }
      
      // With no network, the existing cached copy is shown without syncing.
      Cmd<Void,Void> ntwrkUnavblCb=new Cmd<Void,Void>() {
        @Override public Void exec(final Void... params) {
          if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "No network for form sync");
          }
          loadCntntFromCache();
          return null;
        }
      };
      // The sync reports a record id, which may differ from the one requested; the cache row is
      // re-read under that id before the form is rebuilt.
      Cmd<Long,Void> successCb=new Cmd<Long,Void>() {
        @Override
        public Void exec(final Long... params) {
          final long cdaCFId=params[0];
          if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "cdaCf (id:"+params[0]+") synced successfully");
          }
          rfrshCachedFile(cdaCFId);
          loadCntntFromCache();
          return null;
        }
      };
      // The error lookup is wrapped so that a missing parameter or error only skips the log line;
      // the failure dialog is shown in every case.
      Cmd<AsyncTaskResult<Long>,Void> failCb=new Cmd<AsyncTaskResult<Long>,Void>() {
        @Override
        public Void exec(final AsyncTaskResult<Long>... params) {
          if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "Form sync failed.");
          }
          
          final String errMsg="An internal error occurred (1206280748).";
          Exception err=null;
          try {
            err=params[0].getError();
            Log.e(LOG_TAG, errMsg,err);
          } catch (Exception e) {
            //Ignore
          }
          
          showFailToLoadDialog(errMsg);
          return null;
        }
      };
      // The sync runs under the logged-in account's id, and the callbacks above decide which of
      // the three outcomes rebuilds the form or shows an error.
      final SyncCdaCfCmd pollCdaCfChngCmd=new SyncCdaCfCmd(this, formId
          ,CdaAppData.instance.getLoginResult().getAccountId(), cdaCFId
          ,cdaPolicyId, successCb, failCb, null, ntwrkUnavblCb);
      // Version conflicts found during the sync are handed to CdaCfVerCnflctRslvCmd rather than to
      // the fail callback.
      pollCdaCfChngCmd.setVerCnflctCb(new CdaCfVerCnflctRslvCmd(this));
      pollCdaCfChngCmd.exec();
    }
  }
  
  /**
   * Refresh {@link #cache0CdaCfDto} with latest.
   */
  public void rfrshCachedFile(final Long cdaCFId) {
    // Opens a readable connection for one lookup and closes it again; the helper's result,
    // possibly null, replaces the field.
    this.cdaCFId=cdaCFId;
    SQLiteDatabase db=new Cache0SqliteOpenHelper(this).getReadableDatabase();
    cache0CdaCfDto=new Cache0CdaCfHlpr(this)
                         .getCache0CdaCfDto(db, this.cdaAccntId, cdaCFId);
    SQLiteDatabaseUtil.closeConnection(db);
  }

  @Override
  protected void loadCntntFromCache() {
    try {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "cache0CdaCfDto.getFormId() = "+cache0CdaCfDto.getFormId());
      }
      // Step 1: the form definition is parsed from the cached XML of the form row whose id the
      // cached record names.
      Cache0F0Form cForm=getCache0F0FormFromDb(cache0CdaCfDto.getFormId());
      form=DomParserUtils.parse(cForm.getCachedData(), new DomParser<F0FormDTO>(new F0FormNodeParser()));
      
      /**
       * 2. Generate files from cache0CdaCf (binFileContent).
       */
      final CdaFileMetadataDTO cdaFile=cache0CdaCfDto.getFileMetadata();
      // Component values come from the cached file metadata, not from the server.
      this.cmpnntValueMaps=cdaFile.getF0CmpnntValMaps();
      final List<F0CmpnntFilenameMap> rslt=new ArrayList<F0CmpnntFilenameMap>();
      for(final F0ComponentValueMapDTO cvmp: cmpnntValueMaps) {
        if(cvmp.isHasBinaryValue()) {
          final Long cmpnntId=cvmp.getComponentId();
          String filename=null;
          // The first file map whose component id matches wins; if none matches, filename stays
          // null.
          for (final F0CmpnntFilenameMap binCmpnntFilenameMap : cache0CdaCfDto.getCmpnntFileMaps()) {
            if (cmpnntId.equals(binCmpnntFilenameMap.getCmpnntId())) {
              filename=binCmpnntFilenameMap.getFilename();             
              break;
            }
          }
          
          final File srcFile=new Cache0CdaCfHlpr(this).getRefFile(cache0CdaCfDto.getId(), filename);
          // Only components whose cached file exists get a mapping, so binCmpnntFilenameMaps can
          // hold fewer entries than there are binary components.
          if(srcFile.exists()) {
            // The extension comes from the cached file name and the base name from
            // getCmpnntRefFileName, for example record 42 and component 7 with a cached png give
            // F0_CMPNNT_BIN_CF_42_7.png.
            final String fileExt=MimeTypeMap.getFileExtensionFromUrl(srcFile.getName());
            final String fileName=getCmpnntRefFileName(cmpnntId);
          
            /**
             * Copy file because cache gets refreshed
             */
            final File destFile=new File(getFilesDir(),fileName+"."+fileExt);
            FileUtil.copy(srcFile, destFile);
            
            //Refresh file mapping.
            final F0CmpnntFilenameMap mp=new F0CmpnntFilenameMap();
            mp.setCmpnntId(cmpnntId);
            mp.setFilename(destFile.getName());
            rslt.add(mp);              
          }
        }
      }
      // The whole mapping list is replaced, so mappings from an earlier load do not survive.
      this.binCmpnntFilenameMaps=rslt;
    } catch (IOException e) {
      // A copy or parse IOException becomes unchecked and updateContent is skipped.
      throw new RuntimeException(e);
    } 
    
    // Runs only after the form, value maps and file maps are all set.
    updateContent();
  }

  @Override
  protected void asyncLoadCmpnntValueMaps(final Command postFn) {
    final AsyncTaskCompleteListener<List<F0ComponentValueMapDTO>> callback
     =new AsyncTaskCompleteListener<List<F0ComponentValueMapDTO>>() {
      @Override public void onTaskComplete(final List<F0ComponentValueMapDTO> valueMap) {
        // A null list marks an HttpResponseException in the background task; the chain stops here
        // and postFn never runs.
        if(valueMap==null) {
          showFailToLoadDialog("An internal error occurred.");
          return;
        }
        cmpnntValueMaps=valueMap;
        asyncLoadBinCmpnntFilenameMaps(postFn);
      }
    };
    new AbsAppAsyncTask<Void,Void, List<F0ComponentValueMapDTO>>(this
        ,callback) {
      @Override
      protected List<F0ComponentValueMapDTO> doInBackground(final Void... v) {
        try {
          final CdaFileMetadataDTO cdaCf=new F0FormDataRS(context).getCdaCf(formId, cdaCFId
              , cdaAccntId);
          return cdaCf.getF0CmpnntValMaps();
        } catch (HttpResponseException e) {
          Log.e(LOG_TAG, "Failed to load form", e);
          return null;
        }
      }
    }.execute();
  }
  
  /**
   * Downloads the binary values of the loaded <code>componentValueMaps</code>,
   * saves them locally and maps them to their components.
   * 
   * @see #getCmpnntRefFileName(Long).
   * */
  protected void asyncLoadBinCmpnntFilenameMaps(final Command postFn) {
    // Second task in the chain; postFn runs only after the file maps are stored, and may be null.
    final AsyncTaskCompleteListener<List<F0CmpnntFilenameMap>> callback
     =new AsyncTaskCompleteListener<List<F0CmpnntFilenameMap>>() {
      @Override public void onTaskComplete(final List<F0CmpnntFilenameMap> rslt) {
        binCmpnntFilenameMaps=rslt;
        if(postFn!=null) {
          postFn.execute();
        }
      }
    };
    
    new AbsAppAsyncTask<Void,Void, List<F0CmpnntFilenameMap>>(this, callback) {
      @Override
      protected List<F0CmpnntFilenameMap> doInBackground(final Void... v) {
        final List<F0CmpnntFilenameMap> rslt=new ArrayList<F0CmpnntFilenameMap>();
        // Reads the value maps that asyncLoadCmpnntValueMaps stored before starting this task, and
        // downloads one binary component at a time.
        for(final F0ComponentValueMapDTO cvmp: AbsCFEditActivity.this.cmpnntValueMaps) {
          if(cvmp.isHasBinaryValue()) {
            final Long cmpnntId=cvmp.getComponentId();
            final Object[] bin=new F0FormDataRS(context)
                     .getCdaCFBinCmpnntVal(cdaCFId, cmpnntId, cdaAccntId);
            // The service returns a two-element array holding the MIME type at index 0 and the raw
            // bytes at index 1.
            final String mimeType=(String) bin[0];
            // The extension is looked up from the MIME type, for example image/jpeg gives jpg, and
            // the file is written under getCmpnntRefFileName in the files directory.
            final String fileExt=MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            final String fileName=getCmpnntRefFileName(cmpnntId);
            
            final File file=new File(context.getFilesDir(),fileName+"."+fileExt);
            InternalFileUtil.copy((byte[]) bin[1], file);
            
            //Refresh file mapping.
            final F0CmpnntFilenameMap mp=new F0CmpnntFilenameMap();
            mp.setCmpnntId(cmpnntId);
            mp.setFilename(file.getName());
            rslt.add(mp);
          }
        }
        return rslt;
      }
    }.execute();
  }

  @Override
  protected String getCmpnntRefFileName(final Long cmpnntId) {
    // Builds a per-record, per-component base name, for example record 42 and component 7 give
    // F0_CMPNNT_BIN_CF_42_7; both load paths add the extension.
    final String r="F0_CMPNNT_BIN_CF_"+cdaCFId.toString()+"_"+cmpnntId.toString(); 
    return r;
  }

  @Override
  protected AbsF0FormViewManager newFormViewManagerInstance() {
    // The form view manager builds each page as a CfPgMngr, passing in the validator and a
    // back-reference to itself.
    final AbsF0FormViewManager m=new AbsF0FormViewManager() {
      @Override
      protected AbsF0PageViewManager newPgMngr(final AbsF0PageViewManager.PgValidator pgValidator){
        final F0PgManager f0PgMngr=new CfPgMngr();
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
      public void onClick(final View v) {
        // The save options open only when validateAndSetError returns false; otherwise a message
        // asks the user to correct the fields.
        if(!formMngr.validateAndSetError()) {
          showSaveOptionsDialog();         
        } else {
          final AlertDialog dialog = DialogUtils.newMessageAlertDialog(
              AbsCFEditActivity.this,"Please make sure all fields are filled out correctly.", true);
          dialog.show();
        }
      }
    };
  }
  
  /**
   * Reloads the cached file and lets the user pick Save or Save As.
   */
  private void showSaveOptionsDialog() {
    // Re-reads the cached row before the choice is offered, so both saves work from the latest
    // cached copy, or from null if the row is gone.
    SQLiteDatabase db=new Cache0SqliteOpenHelper(AbsCFEditActivity.this).getReadableDatabase();
    cache0CdaCfDto=new Cache0CdaCfHlpr(AbsCFEditActivity.this).getCache0CdaCfDto(
          db, AbsCFEditActivity.this.cdaAccntId, cdaCFId);
    SQLiteDatabaseUtil.closeConnection(db);      
    
    final CharSequence[] items = {"Save", "Save As"};
    final AlertDialog.Builder builder = new AlertDialog.Builder(AbsCFEditActivity.this);
    builder.setTitle("Pick an Action");
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int itemIndex) {
        dialog.dismiss();
        // Index 0 saves in place; index 1 asks for a new name first and then runs asyncSaveAs.
        if(itemIndex == 0) {
          asyncSave();
        } else if(itemIndex == 1) {
          getFileNamePromptDialogInstance().show();               
        }
      }
    });
    
    final AlertDialog alert = builder.create();
    alert.show(); 
  }
  
  private void asyncSave() {
    // The loading dialog shown here is removed in the callback whatever the result.
    showDialog(AppDialogId.DIALOG_LOADING_ID);
    final AsyncTaskCompleteListener<AsyncTaskResult<Void>> callback=new AsyncTaskCompleteListener<AsyncTaskResult<Void>>() {
      @Override public void onTaskComplete(final AsyncTaskResult<Void> rslt) {
        removeDialog(AppDialogId.DIALOG_LOADING_ID);
        if(rslt.getError()==null) {
          // submitData was set by the background task, and the record keeps its current id.
          postSave(AbsCFEditActivity.this.submitData, true,cdaCFId);
        } else {
          DialogUtils.newMessageAlertDialog(AbsCFEditActivity.this,rslt.getError().getMessage(), true).show();
        }
      }
    };
    new AbsAppAsyncTask<Void,Void,AsyncTaskResult<Void>>(this,callback) {
      @Override
      protected AsyncTaskResult<Void> doInBackground(final Void... v) {
        // Collects the current field values and stores them in the field so the callback can pass
        // them to postSave.
        F0FormSubmitData submitData=new F0FormSubmitData();
        formMngr.storeValue(submitData);
        AbsCFEditActivity.this.submitData=submitData;
        Cache0CdaCfHlpr cdaCfHlpr=new Cache0CdaCfHlpr(AbsCFEditActivity.this);
        final AsyncTaskResult<Void> rslt=new AsyncTaskResult<Void>();
        try {
          // Cached path: the local row is updated first, and the server is contacted only when a
          // data connection is present. Without one, no error is set and the save reports success
          // on the local update alone.
          if(cache0CdaCfDto!=null) {
            SQLiteDatabase db=new Cache0SqliteOpenHelper(AbsCFEditActivity.this).getWritableDatabase();
            try {
            cdaCfHlpr.upd(db, cache0CdaCfDto, submitData);
            if (NetworkUtil.isDataConnectionAvailable(AbsCFEditActivity.this)) {
              Log.d(LOG_TAG, "Checking version...");
              StringRespDTO resp=(new FileSystemRS(AbsCFEditActivity.this
                  ,CdaAppData.instance.getCredentials(AbsCFEditActivity.this), cdaRsProxy))
                  .getFileVer(cache0CdaCfDto.getCdaFileId(), CdaAppData.instance.getLoginResult().getUserName()
                      , CdaAppData.instance.getLoginResult().getPwde());
              if(resp.getStatusCode()==200) {
                // The server returns its version as a string; a value that does not parse raises
                // an exception that the outer catch turns into an internal error.
                final long srvVer=Long.parseLong(resp.getData());         
                // Changes are committed only when the server version still equals the version
                // cached with the record, for example 5 against 5; 6 against 5 means the file
                // changed elsewhere and the save is refused.
                if (srvVer == cache0CdaCfDto.getSrvVer()) {
                  Log.d(LOG_TAG, "Version ok. Committing changes...");
                  
                  final BasicRespDTO<Long> result=cdaCfHlpr.cmmtChngs(db, cache0CdaCfDto);
                  // A result code of 1 means success; otherwise the server's first error is shown,
                  // or a fixed message if that is empty.
                  if(result.getRsltCode()!=1){
                    rslt.setError(new Exception(StringUtils.defaultIfEmpty(
                        result.getFirstErr(),"Error 20549. A server error occurred.")));
                  } 
                } else {
                  Log.d(LOG_TAG, "Detected version conflict");
                  rslt.setError(new Exception("Unable to save. The file on cloud has " +
                        "changed while you were editing. Please reload the form to get the latest" +
                        " version."));
                }
              } else {
                rslt.setError(new Exception(StringUtils.defaultIfEmpty(
                    resp.getFirstErr(),"Error 12770. A server error occurred.")));
              }
            }
            } finally {
              // The writable connection is closed on every path, including exceptions from the
              // update or the network calls.
              SQLiteDatabaseUtil.closeConnection(db);
            }
          } else {
            // Uncached path: there is no local copy to update, so the save needs a connection and
            // goes straight to the server.
            if (NetworkUtil.isDataConnectionAvailable(AbsCFEditActivity.this)) {
              final BasicRespDTO<CdaFileMetadataDTO> result=new F0FormDataRS(AbsCFEditActivity.this)
                         .saveCdaCf2(formId, cdaCFId, cdaAccntId, submitData);
              if(result.getRsltCode()!=1){
                rslt.setError(new Exception(StringUtils.defaultIfEmpty(
                    result.getFirstErr(),"Error 6808. A server error occurred.")));
              }
            } else {
              rslt.setError(new Exception("No network connection.  Please connect and try again."));
            }
          }
        } catch (Exception e) {
          String errMsg="Internal error (1206251307)";
          Log.e(LOG_TAG, errMsg,e);
          Exception e2=new Exception(errMsg,e);
          rslt.setError(e2);
        }
        
        return rslt;
      }
    }.execute();
  }

  /**
   * @param fileName The file name
   */
  private void asyncSaveAs(final String fileName) {
    showDialog(AppDialogId.DIALOG_LOADING_ID);
    AsyncTaskCompleteListener<AsyncTaskResult<Long>> callback=new AsyncTaskCompleteListener<AsyncTaskResult<Long>>() {
      @Override public void onTaskComplete(final AsyncTaskResult<Long> rslt) {
        removeDialog(AppDialogId.DIALOG_LOADING_ID);
        if(rslt.getError()==null) {
          // On success the local-access flag is set, and postSave receives the id of the new
          // record rather than cdaCFId.
          setLclAccessChg(true);
          postSave(AbsCFEditActivity.this.submitData, true,rslt.getResult());
        } else {
          DialogUtils.newMessageAlertDialog(AbsCFEditActivity.this,rslt.getError().getMessage(), true).show();
        }
      }
    };
    new AbsAppAsyncTask<Void,Void,AsyncTaskResult<Long>>(this,callback) {
      @Override
      protected AsyncTaskResult<Long> doInBackground(final Void... v) {
        final F0FormSubmitData submitData=new F0FormSubmitData();
        formMngr.storeValue(submitData);
        AbsCFEditActivity.this.submitData=submitData;
        Cache0CdaCfHlpr cdaFileHlpr=new Cache0CdaCfHlpr(AbsCFEditActivity.this);
        final AsyncTaskResult<Long> rslt=new AsyncTaskResult<Long>();
        try {
          if(cache0CdaCfDto!=null) {
            SQLiteDatabase db=new Cache0SqliteOpenHelper(AbsCFEditActivity.this).getWritableDatabase();
            try {
            // saveAs returns the record for the new name, which replaces cache0CdaCfDto, so later
            // steps and saves work on the copy.
            cache0CdaCfDto=cdaFileHlpr.saveAs(db, fileName, cache0CdaCfDto, submitData);
            // Unlike asyncSave there is no version check here. Without a connection, neither a
            // result nor an error is set, so postSave is called with a null id.
            if (NetworkUtil.isDataConnectionAvailable(AbsCFEditActivity.this)) {
              Log.d(LOG_TAG, "Version ok. Committing changes...");
              final BasicRespDTO<Long> result=cdaFileHlpr.cmmtChngs(db, cache0CdaCfDto);
              if(result.getRsltCode()==1){
                rslt.setResult(result.getData());
              } else {
                rslt.setError(new Exception(StringUtils.defaultIfEmpty(
                    result.getFirstErr(),"Error 2573. A server error occurred.")));
              }
            }
            } finally {
              SQLiteDatabaseUtil.closeConnection(db);
            }
          } else {
            if (NetworkUtil.isDataConnectionAvailable(AbsCFEditActivity.this)) {
              final BasicRespDTO<CdaFileMetadataDTO> result=new F0FormDataRS(AbsCFEditActivity.this)
                         .saveAsCdaCf2(formId, cdaCFId, fileName, cdaAccntId, cdaPolicyId, submitData);
              if(result.getRsltCode()==1){
                // The new record's id comes from the metadata the server returns.
                rslt.setResult(result.getData().getId());
              } else {
                rslt.setError(new Exception(StringUtils.defaultIfEmpty(
                    result.getFirstErr(),"Error 11881. A server error occurred.")));
              }
            } else {
              rslt.setError(new Exception("No network connection.  Please connect and try again."));
            }
          }
        } catch (Exception e) {
          String errMsg="Internal error (1206251307)";
          Log.e(LOG_TAG, errMsg,e);
          Exception e2=new Exception(errMsg,e);
          rslt.setError(e2);
        }
        
        return rslt;
      }
    }.execute();
  }
  
  /**
   * On OK, the email address is read from the submitted values before the activity closes, and
   * emailCdaCF is called only when that address is not empty.
   */
  protected void postSave(final F0FormSubmitData submitData, final boolean refreshReq, final Long fileId) {
    final AlertDialog alert = DialogUtils.newMessageAlertDialog(
        AbsCFEditActivity.this, "Save Successful", true, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            final String emlToAddress = getEmlToAddress(submitData);
            closeActivity(refreshReq);
            
            if (StringUtils.isNotEmpty(emlToAddress)) {
              // The response format defaults to LNK and is replaced by the form's own email
              // format, matched by enum name, when the form defines one.
              EmailDeliveryRqstConstants.RspFrmt rspFrmt = EmailDeliveryRqstConstants.RspFrmt.LNK;
              if (AbsCFEditActivity.this.form.getFormEmail() != null
                  && AbsCFEditActivity.this.form.getFormEmail().getRspFrmt() != null) {
                rspFrmt = EmailDeliveryRqstConstants.RspFrmt.valueOf(AbsCFEditActivity.this
                    .form.getFormEmail().getRspFrmt().name());
              }

              emailCdaCF(fileId, emlToAddress, rspFrmt);

            }
          }

        }
    );
    
    alert.show(); 
  }

  /**
   * @param refreshReq Specify if reload is necessary.
   * */
  protected void closeActivity(final boolean refreshReq){
    // The result intent from getRsltIntnt carries refreshReq back to the caller that used request
    // code 10.
    final Intent intent=getRsltIntnt();
    intent.putExtra("refreshReq",refreshReq);
    setResult(RESULT_OK, intent);
    finish();    
  }
  
  /**
   * Builds the prompt asking for the name of the new form on Save As.
   */
  private AlertDialog.Builder getFileNamePromptDialogInstance() {
    // An empty name does nothing; the dialog just closes without saving.
    final TextPrompt0DialogBuilder pb=new TextPrompt0DialogBuilder(AbsCFEditActivity.this);
    pb.setTitle("Save As");
    pb.setMessage("Please enter the name of this new form.  This is required.");
    pb.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
      @Override
      public void onClick(final DialogInterface dialog,final int which) {
        String value = pb.getPromptEditView().getText().toString();
        if (StringUtils.isNotEmpty(value)) {
          asyncSaveAs(value);
        }
      }   
    });
    
    return pb;
  }
  
  protected String getEmlToAddress(final F0FormSubmitData submitData){
    // Email components are checked in order, and the first one with a submitted value supplies the
    // address; null means none matched or none is defined.
    if(formMngr.getEmlToCmpnnts().size()>0) {
      //Get first element, by default
      for(final F0ComponentDTO emlCmpnnt:formMngr.getEmlToCmpnnts()) {
        for(final F0ComponentValueMapDTO cmpnntValueMap:submitData.getFormValues()) {
          if(emlCmpnnt.getId().equals(cmpnntValueMap.getComponentId())) {
            return cmpnntValueMap.getValue();
          }
        }
      }
    }
    
    return null;
  }

  @Override
  protected View.OnClickListener newOnMoreActnsClkLstnr(final F0FormDTO form) {
    // The listener uses the logged-in account id both as its account and as the cache form group
    // id, shows the local-access item and hides the save-draft item.
    final String cdaAcctId=CdaAppData.instance.getLoginResult().getAccountId();
    MoreActnsClkLstnr lstnr=new CdaCfMoreActnsClkLstnr(this,form
        ,cdaAcctId,cdaCFId, cdaPolicyId);
    lstnr.setLclAccessItmVsbl(true);
    lstnr.setSaveDraftItmVsbl(false);
    lstnr.setCache0F0FormGrpId(cdaAcctId);
    return lstnr;
  }
  /**
   * Sends the saved file by email after a successful save, when an email
   * address was entered in the form.
   */
  protected abstract void emailCdaCF(final Long fileId, final String emlToAddress, final EmailDeliveryRqstConstants.RspFrmt respFormat);
}
