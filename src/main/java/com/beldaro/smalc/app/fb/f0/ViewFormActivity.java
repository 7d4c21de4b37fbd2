/*
 * Shows one form for filling in, loads its saved draft or locally saved copy, and lets the user
 * save, save locally or submit it. The form definition comes from the local cache after a sync
 * attempt, or from the network together with an autofill map. Once the form is loaded,
 * updateContent builds a form view manager, fills it with the selected draft or saved copy and the
 * autofill map, and wires the save and submit buttons to it. Submitting first asks the server
 * whether the form takes the OE route, then starts OeSbmtF0FormActy or hands the data to
 * F0FormSbmtHlpr. Attachment, signature and sketch components call back here: the component
 * manager is kept in a field while another activity runs, and onActivityResult attaches the
 * returned file. Prefixed files in internal storage are deleted when the activity is destroyed.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.FileUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.logical.Command;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LimitedRangeDatePickerDialog;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.app.SktchActivity;
import com.beldaro.smalc.app.TouchSignActivity;
import com.beldaro.smalc.app.storage.fb.f0.F0AutofillMapFileHlpr;
import com.beldaro.smalc.bl.helper.Cache0F0FormRespLocalHelper;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.bl.helper.lcl.CacheF0FormCmd;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraftData;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocalData;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.net.fb.f0.F0FormDataRS;
import com.beldaro.smalc.oe.app.f0.OeSbmtF0FormActy;
import com.beldaro.smalc.parser.xml.fb.f0.F0FormNodeParser;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.acra.ACRA;
import org.apache.commons.lang.StringUtils;
import org.apache.james.mime4j.MimeException;

public class ViewFormActivity extends AppSessionActivity implements IF0FormPresenter {

	/**
	 * Intent extra keys read in onCreate. A missing draft or saved-copy id becomes -1, which the
	 * rest of the class reads as "none".
	 */
	public static final String FORM_ID_KEY = "formId";	
	public static final String DRAFT_ID_KEY = "draftId";	
	public static final String FORM_RESP_LOCAL_ID_KEY = "formRespLocalId";	
	public static final String PARAM_SHOW_SAVED_FORMS_BTN = "SHOW_SAVED_FORMS_BTN";
	public static final String PARAM_FLATTEN = "flatten";
	/**
	 * Key under which getRsltIntnt returns lclAccessChg to the caller.
	 */
	public static final String PARAM_LCL_ACCESS_CHNG = "lclAccessChng";
	
	/**
	 * cleanCache deletes every internal file whose name starts with this prefix, and
	 * getCmpnntRefFileName builds names from it.
	 */
	protected static final String F0_CMPNNT_BIN_PREFIX = "F0_CMPNNT_BIN_";//specify reference picture for sketch, digital signature and file attachment component, if any
	
	private static final String LOG_TAG = ViewFormActivity.class.getSimpleName();

	protected Long formId;	
	/**
	 * -1 opens a fresh form. Any other value loads that draft, and saveDraft stores under the same
	 * id so the draft is replaced.
	 */
	private Long draftId;	
	/**
	 * Same convention as draftId, but for the locally saved copy that saveLocal writes.
	 */
	private Long formRespLocalId;	
	protected boolean showSavedFormsBtn;
	/**
	 * Changed only through setLclAccessChg and returned in the result intent of both leave paths.
	 */
	protected boolean lclAccessChg = false;
	protected boolean flatten;
	
	/**
	 * Built again on each updateContent call. Save and submit read the entered values from it
	 * through storeValue, so they need updateContent to have run first.
	 */
	protected AbsF0FormViewManager formMngr;
	private ViewFlipper contentPnl;
	protected F0FormDTO form;
	protected List<F0CmpnntFilenameMap> binCmpnntFilenameMaps;//specified for sketch, digital signature and file attachment component for their reference pictures
	/**
	 * Handed to the form manager in updateContent as it stands. In this class
	 * asyncLoadCmpnntValueMaps loads nothing before that.
	 */
	protected List<F0ComponentValueMapDTO> cmpnntValueMaps;
	protected Map<String, String> autofillMap;
	
	/**
	 * Remote service used for getForm and isOeBf. It is created in onCreate before loadContent so
	 * that the online path can use it.
	 */
	protected F0FormDataRS rs;
	/**
	 * Compared with the MIME type that MimeTypeMap gives for a file's extension. An unmapped
	 * extension gives null, which is not in the list, so the file is rejected.
	 */
	private static final List<String> AcceptableFileAttmTypes = new ArrayList<String>(Arrays.asList( 
					   "image/gif", 
					   "image/jpeg", 
					   "image/png"
	 				)
	);
	
	/**
	 * Hold the camera output URI and the component that started an external activity until
	 * onActivityResult runs. Only one request can be pending, so the last click wins.
	 */
	private Uri tmpImageUri;
	private AbsF0ComponentViewManager tmpCmpViewMngr;
	
	/**
	 * Request codes that onActivityResult uses to choose both the handler and the cast of
	 * tmpCmpViewMngr.
	 */
	private static final int REQ_CODE_TAKE_PHOTO = 1;
	private static final int REQ_CODE_PICK_PHOTO = 2;
	private static final int REQ_CODE_FINGER_SIGN = 3;
	private static final int REQ_CODE_SKTCH = 4;
	private static final int REQ_CODE_OE_SUBMIT = 5;
	
	/**
	 * Internal-storage file prefixes to which a component id is appended. cleanCache removes all
	 * files that start with any of them.
	 */
	private static final String F0_CMPNNT_ATTM_PREFIX = "F0_CMPNNT_ATTM_";
	private static final String F0_CMPNNT_SIG_PREFIX = "F0_CMPNNT_SIG_";
	private static final String F0_CMPNNT_SKTCH_PREFIX = "F0_CMPNNT_SKTCH_";	
	/**
	 * {0} is the MIME type. When the extension was not mapped, MessageFormat prints it as "null".
	 */
	private static final String UNSUPPORTED_FILE_TYPE_MSG = "File type ({0}) is not supported.  Please pick another file.";	
	/**
	 * Screen descriptor from the "arg0" extra, used only for screen tracking in onResume.
	 */
	private SbViewDTO view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getExtras() is dereferenced, so the starting intent must carry extras. A missing "arg0"
		// only leaves view null.
		view = (SbViewDTO)getIntent().getExtras().get("arg0");
		
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_f0_view_form);				
		setContentView(contentView);						
		
		// The flipper, exposed through getContentPnl, slides content in from the left and out to
		// the right.
		contentPnl = (ViewFlipper)findViewById(R.id.view_form_content);	
		contentPnl.setInAnimation(this, android.R.anim.slide_in_left);
		contentPnl.setOutAnimation(this, android.R.anim.slide_out_right);
		
		//intent params
		formId = getIntent().getLongExtra(FORM_ID_KEY, -1);
		draftId = getIntent().getLongExtra(DRAFT_ID_KEY, -1);
		formRespLocalId = getIntent().getLongExtra(FORM_RESP_LOCAL_ID_KEY, -1);
		flatten = getIntent().getBooleanExtra(PARAM_FLATTEN, false);
		showSavedFormsBtn = getIntent().getBooleanExtra(PARAM_SHOW_SAVED_FORMS_BTN, false);  
		
		// Must exist before loadContent, because the online chain and the OE check call it.
		rs = new F0FormDataRS(this);	
		
        loadContent();				
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (view != null) {
			AppTrckr.trckScrnVw(this, view);
		}
	}

	/**
	 * With no cached row, everything is fetched online. Otherwise the cached form is synced first:
	 * on success or with no network the form is rendered from the cache, and a failed sync shows
	 * an error and finishes. So a cached form still opens offline, but a failed sync blocks it.
	 */
	protected void loadContent() {
		Cache0F0Form cForm = getCache0F0FormFromDb(formId);
		if (cForm == null) {
			Log.d(LOG_TAG, "Cached form not found");
			loadCntntOnline();			
		} else {
			Log.d(LOG_TAG, "Cached form found");
			Cmd<Void, Void> ntwrkUnavblCb = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... params) {
					Log.d(LOG_TAG, "No network for form sync");
					//go with cache
					loadCntntFromCache();
					return null;
				}
			};
			Cmd<Void, Void> successCb = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... params) {
					Log.d(LOG_TAG, "Form sync success");
					loadCntntFromCache();
					return null;
				}
			};
			Cmd<AsyncTaskResult<Long>, Void> failCb = new Cmd<AsyncTaskResult<Long>, Void>() {
				@Override
				public Void exec(AsyncTaskResult<Long>... params) {
					Log.d(LOG_TAG, "Form sync failed.");
					// The user sees only this fixed text; the exception is only logged.
					String errMsg = "Error 6084. An internal error occurred.";
					// params may be empty or the result may carry no error, so any exception here
					// is ignored and the dialog is still shown.
					try {
						Exception e = params[0].getError();
						Log.e(LOG_TAG, errMsg, e);						
					} catch (Exception ignored) {}
					
					showFailToLoadDialog(errMsg);
					return null;
				}
			};
			// Overridable group id, so the sync and the later lookup use the same cache scope.
			String cache0F0FormGrpId = getCache0F0FormGrpId();
			
			//sync form
			new CacheF0FormCmd(ViewFormActivity.this, cache0F0FormGrpId, successCb, failCb, ntwrkUnavblCb).exec(formId);
			Log.d(LOG_TAG, "Sync Form");
		}
	}
	
	/**
	 * Reads the row again after the sync so that updated data is parsed. The autofill map comes
	 * from the file that asyncLoadAutofillMap wrote on an earlier online load. An IOException is
	 * rethrown unchecked, and this path does not call asyncLoadCmpnntValueMaps.
	 */
	protected void loadCntntFromCache() {
		try {			
			Cache0F0Form cForm = getCache0F0FormFromDb(formId);
			this.form = DomParserUtils.parse(cForm.getCachedData(), new DomParser<F0FormDTO>(new F0FormNodeParser()));
			autofillMap = new F0AutofillMapFileHlpr(ViewFormActivity.this).read();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		updateContent();
	}
	
	/**
	 * Runs three loads one after another, each started from the previous one's callback: form,
	 * then autofill map, then value maps. updateContent therefore sees all three, and the loading
	 * dialog is removed only after rendering.
	 */
	protected void loadCntntOnline() {
		if (NetworkUtil.isDataConnectionAvailable(this)){
			showDialog(AppDialogId.DIALOG_LOADING_ID);
	   
			asyncLoadForm(new Command() {
				@Override
				public void execute() {
					asyncLoadAutofillMap(new Command() {
						@Override
						public void execute() {
							asyncLoadCmpnntValueMaps(new Command() {
								@Override
								public void execute() {
									updateContent();
									removeDialog(AppDialogId.DIALOG_LOADING_ID);
								}								
							});						
						}
					});	      	      
				}
			});	      	 				
		} else {
			// With no cache and no network there is nothing to show, so the dialog's OK finishes
			// the activity.
			showFailToLoadDialog("No network connection.  Please connect and try again.");
		}
	}
	
	protected void showFailToLoadDialog(String msg) {
		DialogUtils.newMessageAlertDialog(this, msg, true, 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				//should not stay here without a form
				ViewFormActivity.this.finish();				
			}
		}).show();
	}
	
	/**
	 * Opens a readable database for each call and closes it right after the lookup by group id and
	 * form id. Returns null when the form is not cached. On the cache path this runs twice: once
	 * in loadContent and again after the sync.
	 */
	protected Cache0F0Form getCache0F0FormFromDb(Long formId) {
		Cache0F0Form cForm;
		
		String cache0f0FormGrpId = getCache0F0FormGrpId();
		// The isLoggable guard skips building the message strings when debug logging is off.
		if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
			Log.d(LOG_TAG, MessageFormat.format("formId: {0}", formId.toString()));
			Log.d(LOG_TAG, MessageFormat.format("cache0f0FormGrpId: {0}", cache0f0FormGrpId));
		}
		SQLiteDatabase db = new Cache0SqliteOpenHelper(this).getReadableDatabase();
		cForm = Cache0F0FormDbOps.getInstance().getByFormId(db, cache0f0FormGrpId, formId);			
		SQLiteDatabaseUtil.closeConnection(db);
		if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
			Log.d(LOG_TAG, MessageFormat.format("Cache0F0Form for formId {0}: {1}", formId.toString(), (cForm == null) ? "not found" : "found id " + cForm.getId()));
		}
		return cForm;		
	}
	
	/**
	 * Default cache group. Subclasses can override it to look up and sync a different group.
	 */
	protected String getCache0F0FormGrpId() {
		return Cache0F0Form.GRP_ID_NONE;
	}
		
	/**
	 * Fetches the form by formId in the background. The callback stores it in this.form before
	 * running the continuation, which updateContent depends on.
	 */
	protected void asyncLoadForm(final Command postFn) {
		AsyncTaskCompleteListener<F0FormDTO> callback = new AsyncTaskCompleteListener<F0FormDTO>() {
			@Override
			public void onTaskComplete(F0FormDTO form) {
				ViewFormActivity.this.form = form;
				if (postFn != null){
					postFn.execute();
				}
			}							
		};
		new AbsAppAsyncTask<Long, Void, F0FormDTO>(ViewFormActivity.this, callback) {
			@Override
			protected F0FormDTO doInBackground(Long... params) {
				F0FormDTO form = rs.getForm(params[0]);				
				return form;
			}					
		}.execute(new Long[] {formId});		
	}
	
	/**
	 * The app id comes from a resource. The fetched map is written to a file before it is
	 * returned, so that later loads from the cache can read it.
	 */
	protected void asyncLoadAutofillMap(final Command postFn) {
		AsyncTaskCompleteListener<Map<String, String>> callback = new AsyncTaskCompleteListener<Map<String, String>>() {
			@Override
			public void onTaskComplete(Map<String, String> map) {
				ViewFormActivity.this.autofillMap = map;
				if (postFn != null){
					postFn.execute();					
				}
			}									
		};
		new AbsAppAsyncTask<Void, Void, Map<String, String>>(ViewFormActivity.this, callback) {
			@Override
			protected Map<String, String> doInBackground(Void... params) {
				long appId = context.getResources().getInteger(R.integer.app_id);
				Map<String, String> map = new F0FormDataRS(context).getAutofillMap(appId, context);	
				new F0AutofillMapFileHlpr(context).write(map);
				return map;
			}					
		}.execute();
	}
	
	/**
	 * Loads nothing here and runs the continuation at once, which keeps the online chain going.
	 */
	protected void asyncLoadCmpnntValueMaps(final Command postFn) {
		if (postFn != null){
			postFn.execute();
		}
	}
	
	/**
	 * updHdr must run before updTitle, because the title view is created there. All setters must
	 * run before inflate builds the views.
	 */
	protected void updateContent() {
		updHdr();
		updTitle();
		
		//Load draft
		F0FormRespDraft draft = null;
		// draftId is a Long, and -1l autoboxes to Long. Comparing with -1, an Integer, would
		// always be unequal and would load a draft for every form.
		if (!draftId.equals(-1l)) {
			//load saved draft
			draft = new Cache0Helper(this).getF0FormRespDraft(draftId);
		}
		
		// Names default to "" when no draft or saved copy was loaded.
		String draftName = (draft != null) ? draft.getName() : "";
		
		//Load local saved
		F0FormRespLocal formRespLocal = null;
		if (!formRespLocalId.equals(-1l)) {
			formRespLocal = new Cache0F0FormRespLocalHelper(this).getF0FormRespLocal(formRespLocalId);
		}
		
		String localName = (formRespLocal != null) ? formRespLocal.getName() : "";
		
		formMngr = newFormViewManagerInstance();
		formMngr.setContext(this);
		formMngr.setForm(this.form);							
		formMngr.setDraft(draft);
		formMngr.setFormRespLocal(formRespLocal);
		formMngr.setDefPgValidator(newDefPgValidator());		
		formMngr.setAutofillMap(autofillMap);
		formMngr.setCmpnntValueMaps(cmpnntValueMaps);
		formMngr.setBinCmpnntFilenameMaps(binCmpnntFilenameMaps);
		// A draft that already exists is saved again under this captured name without asking; a
		// new draft first prompts for a name.
		final String draftNameRef = draftName;
		formMngr.setOnSaveDraftClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (draftId.equals(-1l)) {
					getNameDraftAlertDialogInstance().show();
				} else {
					//draft name retained if not changed by user
					saveDraft(draftNameRef);
				}
			}
		});
		// The listeners are created now, with the current form and name captured.
		formMngr.setOnSaveLocalClickListener(newOnSaveLocalClickListener(localName));
		formMngr.setOnFormSubmitClickListener(newOnFormSubmitClickListener(this.form));
		formMngr.setOnMoreActnsClkLstnr(newOnMoreActnsClkLstnr(this.form));
		formMngr.setFlatten(flatten);
		formMngr.inflate();
	}
	
	/**
	 * Clears the header and builds it again, so repeated updateContent calls do not stack
	 * duplicate buttons or titles.
	 */
	protected void updHdr() {
		Button savedFormsBtn = new Button(this);
		savedFormsBtn.setText("Saved Forms");
		
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE.
		lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		savedFormsBtn.setLayoutParams(lParams);
		savedFormsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(ViewFormActivity.this);
				builder.setMessage("Leave the form without saving?")
				       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   dialog.dismiss();
				        	   // Opens the saved-forms list, then finishes this screen with
				        	   // RESULT_CANCELED and the local-access flag.
				        	   Intent intent = new Intent(ViewFormActivity.this, F0FormRespLocalListActivity.class);
				        	   startActivity(intent);
				        	   
				        	   //result
				        	   Intent intnt = getRsltIntnt();				       
				        	   setResult(RESULT_CANCELED, intnt);
				        	   
				        	   finish();				        	   
				           }
				       })
				       .setNegativeButton("No", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });				
				builder.create().show();
			}
		});
		// Hidden unless the caller asked for it through PARAM_SHOW_SAVED_FORMS_BTN.
		savedFormsBtn.setVisibility((showSavedFormsBtn) ? View.VISIBLE : View.GONE);
		
		TextView title = new TextView(this);
		// Gives the title view the id that updTitle looks up.
		title.setId(R.id.txt_title);
		
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.LEFT_OF, savedFormsBtn.getId());
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		title.setLayoutParams(titleParams);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		title.setTextColor(getResources().getColor(R.color.white));
		
		RelativeLayout hdr = (RelativeLayout)findViewById(R.id.view_header);
		hdr.removeAllViews();
		hdr.addView(savedFormsBtn);
		hdr.addView(title);
	}
	
	/**
	 * Needs updHdr to have added the title view and needs form to be set; otherwise the lookup or
	 * getName fails.
	 */
	protected void updTitle() {
		TextView title = (TextView)findViewById(R.id.txt_title);
		title.setText(form.getName());
	}
	
	/**
	 * Returns a manager whose pages are F0PgManager instances, each given the shared default
	 * validator and a back reference to the manager. Subclasses can override this to supply other
	 * page managers.
	 */
	protected AbsF0FormViewManager newFormViewManagerInstance() {		
		AbsF0FormViewManager mngr = new AbsF0FormViewManager() {
			@Override
			protected AbsF0PageViewManager newPgMngr(AbsF0PageViewManager.PgValidator defPgValidator) {
				F0PgManager f0PgMngr = new F0PgManager();
				f0PgMngr.setPgValidator(defPgValidator);
				f0PgMngr.setFormViewManager(this);
				return f0PgMngr;
			}				
		};
		return mngr;
	}
	
	/**
	 * validateAndSetError returns true when errors were found, as the submit listener shows. This
	 * validator therefore returns true only for a page without errors.
	 */
	protected AbsF0PageViewManager.PgValidator newDefPgValidator() {
		return new AbsF0PageViewManager.PgValidator() {
			@Override
			public boolean validate(AbsF0PageViewManager pgMngr) {
				return !pgMngr.validateAndSetError();					
			}
		};
	}
	
	/**
	 * Validates the whole form first. The values are collected inside submitCmd, so they are read
	 * when submitCmd runs, not when the button is clicked.
	 */
	protected View.OnClickListener newOnFormSubmitClickListener(final F0FormDTO form) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {							
				if (!formMngr.validateAndSetError()) {						
					final Command submitCmd = new Command() {
						@Override
						public void execute() {
							final F0FormSubmitData submitData = new F0FormSubmitData();
							formMngr.storeValue(submitData);
							submit(form, submitData);
						}
					};
					// A form opened from a locally saved copy is first saved again under its
					// current name. saveLocal then runs submitCmd instead of showing its own
					// dialog.
					if (formMngr.getFormRespLocal() == null) {
						submitCmd.execute();
					} else {
						saveLocal(formMngr.getFormRespLocal().getName(), submitCmd);
					}
				} else {
					DialogUtils
							.newMessageAlertDialog(ViewFormActivity.this,
									"Please make sure all fields are filled out correctly.", true).show();
				}

			}
		};
	}
	
	protected View.OnClickListener newOnMoreActnsClkLstnr(final F0FormDTO form) {
		return new MoreActnsClkLstnr(this, form);
	}
	
	/**
	 * Same pattern as save draft: a new copy asks for a name, and an existing one is saved under
	 * its loaded name.
	 */
	protected View.OnClickListener newOnSaveLocalClickListener(final String localName) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				if (formRespLocalId.equals(-1l)) {
					getNameLocalAlertDialogInstance().show();
				} else {
					//local form name retained if not changed by user
					saveLocal(localName, null);
				}
			}
		};
	}
	
	/**
	 * The buttons of a standard AlertDialog close it, so an empty name closes the dialog without
	 * saving anything.
	 */
	private AlertDialog.Builder getNameDraftAlertDialogInstance() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Save Draft");
		alert.setMessage("Please enter the name of this draft.  This is required.");

		final EditText draftName = new EditText(this);		
		alert.setView(draftName);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = draftName.getText().toString();
				if (StringUtils.isNotEmpty(value)) {
					saveDraft(value);
				}
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				//cancelled
			}
		});
		
		return alert;
	}
	
	private AlertDialog.Builder getNameLocalAlertDialogInstance() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Save");
		alert.setMessage("Please enter the name of this form.  This is required.");

		final EditText formName = new EditText(this);		
		alert.setView(formName);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = formName.getText().toString();
				if (StringUtils.isNotEmpty(value)) {
					saveLocal(value, null);
				} 
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				//cancelled
			}
		});
		
		return alert;
	}
	
	/**
	 * Collects the current values and builds a draft. The id is set only for an existing draft, so
	 * the cache replaces it rather than adding a new one. Attachment files are saved after the
	 * draft is cached, using whatever id the draft holds at that point. An IOException from a file
	 * becomes unchecked.
	 */
	private void saveDraft(String draftName) {
		F0FormSubmitData submitData = new F0FormSubmitData();
		formMngr.storeValue(submitData);				
		
		F0FormRespDraft draft = new F0FormRespDraft();
		if (!draftId.equals(-1l)) {
			draft.setId(draftId);
		}
		draft.setName(draftName);
		draft.setFormId(formId);				
		F0FormRespDraftData data = F0FormRespDraftData.toDraftData(submitData);
		draft.setData(data);

		// Hook for subclasses; it does nothing here.
		finalizeDraftBeforeCaching(draft);
		new Cache0Helper(this).cacheF0FormRespDraft(draft);

		//save file attachments with the draft
		for (Map.Entry<Long, File> entry : submitData.getAttmFiles().entrySet()){				
			try {
				new Cache0Helper(ViewFormActivity.this).saveF0FormRespDraftFile(draft.getId(), entry.getValue());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		
		// Acknowledging this dialog finishes the activity.
		AlertDialog dialog = new AlertDialog.Builder(ViewFormActivity.this).create();
       	dialog.setMessage("Your draft has been saved successfully.  To see drafts, select menu on the main screen.");
       	dialog.setButton("OK", new DialogInterface.OnClickListener() {
       		@Override
            public void onClick(DialogInterface dialog, int which) {
       			dialog.dismiss();
       			ViewFormActivity.this.finish();
            }
        });
       	dialog.show();
	}
	
	/**
	 * Mirrors saveDraft for the locally saved copy. With postFn the success dialog is skipped and
	 * postFn runs; without it, the OK button of the success dialog finishes the activity.
	 */
	private void saveLocal(String localName, final Command postFn) {
		F0FormSubmitData submitData = new F0FormSubmitData();
		formMngr.storeValue(submitData);
		
		F0FormRespLocal local = new F0FormRespLocal();
		if (!formRespLocalId.equals(-1l)) {
			local.setId(formRespLocalId);
		}	
		local.setName(localName);
		local.setFormId(formId);
		F0FormRespLocalData data = F0FormRespLocalData.toLocalData(submitData);
		local.setData(data);

		new Cache0F0FormRespLocalHelper(ViewFormActivity.this).cacheF0FormRespLocal(local);
		
		//save file attachments with the local form
		for (Map.Entry<Long, File> entry : submitData.getAttmFiles().entrySet()){				
			try {
				new Cache0F0FormRespLocalHelper(ViewFormActivity.this).saveF0FormRespLocalFile(local.getId(), entry.getValue());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
							
		if (postFn != null) {
			postFn.execute();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(ViewFormActivity.this).create();
	       	dialog.setMessage("Your form has been saved successfully." +
	       			"  To see saved forms, select menu on the main screen.");
	       	dialog.setButton("OK", new DialogInterface.OnClickListener() {
	       		@Override
	            public void onClick(DialogInterface dialog, int which) {
	       			dialog.dismiss();
	       			ViewFormActivity.this.finish();
	            }
	        });
	       	dialog.show();
		}
	}
	
	protected void finalizeDraftBeforeCaching(F0FormRespDraft draft) {
		//nothing much at this point
	}
	
	/**
	 * Needs a network connection. The form data is sent only after the server confirms whether
	 * this form takes the OE route. The non-OE path passes draftId to the submit helper.
	 */
	protected void submit(final F0FormDTO form, final F0FormSubmitData formSbmtData) {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			Cmd<Boolean, Void> onSuccIsOeForm = new Cmd<Boolean, Void>() {
		    	@Override
		    	public Void exec(Boolean... params) {
		    		Boolean isOeForm = (Boolean)params[0];
		    		
		    		if (isOeForm) {
		    			goOeFlow(form, formSbmtData);
		    		} else {
		    			F0FormSbmtHlpr sbmtHlpr = newF0FormSbmtHlpr();
		    			sbmtHlpr.setDraftId(draftId);
		    			sbmtHlpr.submitForm(form, formSbmtData);		    			
		    		}	    		
		    		return null;
		    	}
		    };
		    remoteIsOeBf(onSuccIsOeForm);
		} else {
			DialogUtils
				.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true)
				.show();
		}		
	}
	
	protected F0FormSbmtHlpr newF0FormSbmtHlpr() {
		return new F0FormSbmtHlpr(this);
	}
	
	/**
	 * The OE activity returns to onActivityResult under REQ_CODE_OE_SUBMIT. RESULT_OK there
	 * finishes this activity too.
	 */
	protected void goOeFlow(final F0FormDTO form, final F0FormSubmitData formSbmtData) {
		OeSbmtF0FormActy.start(REQ_CODE_OE_SUBMIT, this, form, formSbmtData, draftId);	
	}
	
	/**
	 * Shows a progress dialog that cannot be cancelled while the check runs. doInBackground wraps
	 * any exception in the AsyncTaskResult, so the callback always receives either an error or a
	 * response, and it always dismisses the dialog. A result code of 200 passes the Boolean to
	 * onSucc. Any other code shows the first server error, and an exception is logged and reported
	 * through ACRA.
	 */
	protected void remoteIsOeBf(final Cmd<Boolean, ?> onSucc) {
		final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);     
		dialog.show();
		
		AsyncTaskCompleteListener<AsyncTaskResult<BasicRespDTO<Boolean>>> callback = new AsyncTaskCompleteListener<AsyncTaskResult<BasicRespDTO<Boolean>>>() {
			@Override
			public void onTaskComplete(AsyncTaskResult<BasicRespDTO<Boolean>> atr) {
				dialog.dismiss();
				
				Exception err = atr.getError();
				if (err == null) {
					BasicRespDTO<Boolean> r = atr.getResult();
					if (r.getRsltCode() == 200) {
						if (onSucc != null) {
    						onSucc.exec(r.getData());
    					}
					} else {
						DialogUtils.newMessageAlertDialog(ViewFormActivity.this, r.getFirstErr(), true).show();
					}
				} else {
					Log.e(LOG_TAG, atr.getError().getMessage(), err);						
					ACRA.getErrorReporter().handleException(atr.getError());
					DialogUtils.newMessageAlertDialog(ViewFormActivity.this, "An internal error occurred (code: 1304101409).", true).show();
				}
			}									
		};
		new AbsAppAsyncTask<Void, Void, AsyncTaskResult<BasicRespDTO<Boolean>>>(ViewFormActivity.this, callback) {
			@Override
			protected AsyncTaskResult<BasicRespDTO<Boolean>> doInBackground(Void... params) {
				AsyncTaskResult<BasicRespDTO<Boolean>> r;
				try {
					r = new AsyncTaskResult<BasicRespDTO<Boolean>>(rs.isOeBf(formId));					
				} catch (Exception e) {
					r = new AsyncTaskResult<BasicRespDTO<Boolean>>(e);					
				}
				return r;
			}					
		}.execute();

	}

	/**
	 * Only RESULT_OK acts on the result. The cast of tmpCmpViewMngr relies on the click handler
	 * that started this request code having stored a manager of the matching type.
	 */
	@Override
	protected void onActivityResult(int reqCode, int rsltCode, Intent data) {
		if (reqCode == REQ_CODE_TAKE_PHOTO){
			if (rsltCode == RESULT_OK) {
				cacheTakePhoto((F0CmpnntFileAttmViewManager)tmpCmpViewMngr, tmpImageUri);
			}
		} else if (reqCode == REQ_CODE_PICK_PHOTO){
			if (rsltCode == RESULT_OK) {
				cachePickPhoto((F0CmpnntFileAttmViewManager)tmpCmpViewMngr, data);
			}
		} else if (reqCode == REQ_CODE_FINGER_SIGN){
			if (rsltCode == RESULT_OK) {
				cacheFileTouchSign((F0CmpnntSigViewManager)tmpCmpViewMngr, data);
			}
		} else if (reqCode == REQ_CODE_SKTCH){
			if (rsltCode == RESULT_OK) {
				cacheFileSktch((F0CmpnntSktchViewManager)tmpCmpViewMngr, data);
			}			
		} else if (reqCode == REQ_CODE_OE_SUBMIT){
			if (rsltCode == RESULT_OK) {
				finish();
			}			
		} else {
			super.onActivityResult(reqCode, rsltCode, data);
		}
	}
	
	/**
	 * The signature activity returns the file name under "arg1", and the file is looked up in
	 * internal storage. For example, a name ending in .png maps to image/png and is attached in
	 * place. A name with no extension gives a null type and the unsupported message.
	 */
	private void cacheFileTouchSign(F0CmpnntSigViewManager viewMngr, Intent data) {
		String fileName = data.getStringExtra("arg1");
		
		File file = getFileStreamPath(fileName);
		if (file.exists()) {
			String fileExt = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
			
			if (AcceptableFileAttmTypes.contains(mimeType)) {
				viewMngr.attach(file);
			} else {
				//not supported file type
				DialogUtils.newMessageAlertDialog(this, MessageFormat.format(UNSUPPORTED_FILE_TYPE_MSG, mimeType), true).show();
			}
		} else {
			//file not found
			DialogUtils.newMessageAlertDialog(this, "File not found. Failed to attach photo.", true).show();
		}		
	}
	
	/**
	 * Same checks as the signature handler. The sketch file is also attached in place, without
	 * being copied.
	 */
	private void cacheFileSktch(F0CmpnntSktchViewManager viewMngr, Intent data) {
		String fileName = data.getStringExtra("arg1");
		
		File file = getFileStreamPath(fileName);
		if (file.exists()) {
			String fileExt = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
			
			if (AcceptableFileAttmTypes.contains(mimeType)) {
				viewMngr.attach(file);
			} else {
				//not supported file type
				DialogUtils.newMessageAlertDialog(this, MessageFormat.format(UNSUPPORTED_FILE_TYPE_MSG, mimeType), true).show();
			}
		} else {
			//file not found
			DialogUtils.newMessageAlertDialog(this, "File not found. Failed to attach photo.", true).show();
		}		
	}

	private void cacheTakePhoto(F0CmpnntFileAttmViewManager viewMngr, Uri imageUri) {
		getContentResolver().notifyChange(imageUri, null);
		File file = new File(imageUri.toString().replace("file://", ""));
    	try {
			cacheFileAttm(viewMngr, file);
		} catch (MimeException e) {
			//not supported file type
			DialogUtils.newMessageAlertDialog(ViewFormActivity.this, MessageFormat.format(UNSUPPORTED_FILE_TYPE_MSG, e.getMessage()), true).show();
		}
	}
	
	/**
	 * Reads the DATA column for the picked content URI to get a real file path. Any failure other
	 * than an unsupported type is reported through ACRA, and the dialog shows the path.
	 */
	private void cachePickPhoto(F0CmpnntFileAttmViewManager viewMngr, Intent data) {
		Uri selectedImage = data.getData();

        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        Cursor cursor = getContentResolver().query(
        		selectedImage, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        
        try {
        	File file = new File(filePath);
        	cacheFileAttm(viewMngr, file);
		} catch (MimeException e) {
			//not supported file type
			DialogUtils.newMessageAlertDialog(ViewFormActivity.this, MessageFormat.format(UNSUPPORTED_FILE_TYPE_MSG, e.getMessage()), true).show();
		} catch (Exception e) {
	        ACRA.getErrorReporter().handleException(e);
	        DialogUtils.newMessageAlertDialog(this, "Unable to obtain photo (path: " + filePath + "). Please pick a photo from accessible locations, such as Camera folder or SD Card.", true).show();
	    }
	}
	
	/**
	 * Copies accepted files into internal storage rather than keeping the original, so the
	 * attachment survives until cleanCache. A missing file shows a dialog here instead of
	 * throwing.
	 */
	private void cacheFileAttm(F0CmpnntFileAttmViewManager viewMngr, File file) throws MimeException {
		if (file.exists()) {
			//spaces in the path would break the extension lookup
			String fileExt = MimeTypeMap.getFileExtensionFromUrl(file.getPath().replaceAll(" ", "_"));
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
			
			if (AcceptableFileAttmTypes.contains(mimeType)) {
				// Component 42 with extension "jpg" gives "F0_CMPNNT_ATTM_42.jpg", so a second
				// attachment for the same component overwrites the first.
				File cacheFile = new File(getFilesDir(), F0_CMPNNT_ATTM_PREFIX + viewMngr.getComponent().getId().toString() + "." + fileExt);
				copyFile(file, cacheFile);
				viewMngr.attach(cacheFile);
			} else {
				//not supported file type
				throw new MimeException(mimeType);
			}
		} else {
			//file not found
			DialogUtils.newMessageAlertDialog(this, "File not found. Failed to attach photo.", true).show();
		}
	}

	/**
	 * Turns an IOException into an unchecked one. cachePickPhoto's general catch reports it, while
	 * in cacheTakePhoto it propagates.
	 */
	private static void copyFile(File srcFile, File destFile) {
	    try {
			FileUtil.copy(srcFile, destFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Stores the manager for onActivityResult. Item 0 starts the camera and item 1 starts the
	 * gallery picker.
	 */
	@Override
	public void onClickFileAttm(final F0CmpnntFileAttmViewManager viewMngr) {
		this.tmpCmpViewMngr = viewMngr;
		
		final CharSequence[] items = { "Take a Photo", "Pick a Photo" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Attachment");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    @Override
			public void onClick(DialogInterface dialog, int item) {
		    	if (item == 0) {
		    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            // The millisecond timestamp keeps each camera output file name distinct. The
		            // URI is kept because the camera writes to it and returns no path.
		            File photo = new File(Environment.getExternalStorageDirectory(),  "Form_Attm_" + (new Date()).getTime() + ".jpg");		            
		            
		            tmpImageUri = Uri.fromFile(photo);
		            
		            intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageUri);
		            
		            startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
		    		
		        } else if (item == 1) {
		        	Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        	startActivityForResult(i, REQ_CODE_PICK_PHOTO);
		    	}
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public void onClickSig(F0CmpnntSigViewManager viewMngr) {
		tmpCmpViewMngr = viewMngr;
		
		Intent intent = new Intent(this, TouchSignActivity.class);
		// Passes the file name the signature should use, the prefix plus the component id, under
		// "arg0". The result comes back under "arg1".
		intent.putExtra("arg0", F0_CMPNNT_SIG_PREFIX + viewMngr.getComponent().getId().toString());		
		startActivityForResult(intent, REQ_CODE_FINGER_SIGN);
	}

	@Override
	public void onClickSktch(F0CmpnntSktchViewManager viewMngr) {
		tmpCmpViewMngr = viewMngr;
		// Set before the launch so that the sketch activity gets the component's current image
		// file.
		SktchActivity.setDefImgFile(viewMngr.getFile());
		
		Intent intent = new Intent(this, SktchActivity.class);
		intent.putExtra("arg0", F0_CMPNNT_SKTCH_PREFIX + viewMngr.getComponent().getId().toString());
		startActivityForResult(intent, REQ_CODE_SKTCH);		
	}

	@Override
	public void onClickPickDate(F0CmpnntDatePickerViewManager viewMngr) {
		final int dayOfMonth = viewMngr.getNotNullDayOfMonth();
        final int monthOfYear = viewMngr.getNotNullMonthOfYear();
        final int year = viewMngr.getNotNullYear();

        // Bounds are day offsets from today in the default time zone. For example, a minimum
        // offset of -7 allows dates back to seven days ago, and a null offset leaves that side
        // unbounded.
        Calendar minDate = null;
        if (viewMngr.getComponent().getDtPckr().getMinDayOfst() != null) {
        	minDate = new GregorianCalendar(TimeZone.getDefault());
        	minDate.add(Calendar.DAY_OF_MONTH, viewMngr.getComponent().getDtPckr().getMinDayOfst());
        }
        
        Calendar maxDate = null;
        if (viewMngr.getComponent().getDtPckr().getMaxDayOfst() != null) {
        	maxDate = new GregorianCalendar(TimeZone.getDefault());
        	maxDate.add(Calendar.DAY_OF_MONTH, viewMngr.getComponent().getDtPckr().getMaxDayOfst());
        }
        
        new LimitedRangeDatePickerDialog(this, viewMngr, year, monthOfYear, dayOfMonth, minDate, maxDate).show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the component files in internal storage after the base class has finished its own
		// teardown.
		cleanCache();
	}
	
	/**
	 * Checks every file in the app's internal storage, not only this form's. A failure deleting
	 * one file is logged and the loop continues with the rest.
	 */
	private void cleanCache() {
		//delete cache
		String[] filenames = fileList();
		for (String filename : filenames) {
			if (filename.startsWith(F0_CMPNNT_ATTM_PREFIX) ||
					filename.startsWith(F0_CMPNNT_SIG_PREFIX) ||
					filename.startsWith(F0_CMPNNT_SKTCH_PREFIX) ||
					filename.startsWith(F0_CMPNNT_BIN_PREFIX)
					) {
				try {
					File f = getFileStreamPath(filename);
					if (f.exists()) {
						f.delete();
					}
				} catch (Exception e) {
					Log.e(LOG_TAG, e.getMessage(), e);
				}
			}
		}		
	}

	public ViewFlipper getContentPnl() {
		return contentPnl;
	}
	
	public F0FormDTO getForm() {
		return form;
	}
	
	/**
	 * Asks before leaving. Yes returns RESULT_CANCELED with the local-access flag and finishes the
	 * activity.
	 */
	protected void confirmBack() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Leave the form without submitting or saving the form?")
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               dialog.dismiss();
		               
		               //result
		               Intent intnt = getRsltIntnt();				       
			       	   setResult(RESULT_CANCELED, intnt);
			       	   
		               ViewFormActivity.this.finish();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		
		builder.create().show();
	}
	
	/**
	 * For example, component id 7 gives "F0_CMPNNT_BIN_7", which cleanCache deletes on destroy.
	 */
	protected String getCmpnntRefFileName(Long cmpnntId) {
		String fileName = F0_CMPNNT_BIN_PREFIX + cmpnntId.toString();
		return fileName;
	}	
	
	/**
	 * The result intent of both leave paths carries lclAccessChg under PARAM_LCL_ACCESS_CHNG.
	 */
	protected Intent getRsltIntnt() {
		Intent intent = new Intent();
		intent.putExtra(PARAM_LCL_ACCESS_CHNG, lclAccessChg);
		
		return intent;
	}
	
	public boolean isLclAccessChg() {
		return lclAccessChg;
	}

	public void setLclAccessChg(boolean lclAccessChg) {
		this.lclAccessChg = lclAccessChg;
	}

	public boolean isFlatten() {
		return flatten;
	}

	/**
	 * The value reaches formMngr only in updateContent, so a change made afterwards takes effect
	 * only the next time updateContent runs.
	 */
	public void setFlatten(boolean flatten) {
		this.flatten = flatten;
	}	
	
}
