/*
 * Builds a paging list of file metadata with a find box. On creation it sets the layout, attaches
 * the adapter and loader built by subclass factories to the paging list, resets the shared file
 * criteria and hooks the find button. A search writes the typed file name into the criteria kept
 * in CdaAppData.instance and restarts paging, while loadFirstPage restarts paging only when
 * credentials are stored and otherwise hands over to the subclass's login start.
 */
package com.beldaro.cda.android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.AbsArrayPagingListLoader;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.widget.FilePagingListView;

/**
 * 
 * A basic abstract Activity from which an Activity can be derived 
 * to pursue business logic surrounding the use of a list of FileMetadataDTO 
 * instances.
 *  
 *
 */
public abstract class SelectFileActivity extends AppSessionActivity implements AdapterView.OnItemClickListener {

	protected FilePagingListView pagingListView;
	protected ArrayAdapter<FileMetadataDTO> adapter;
	protected AbsArrayPagingListLoader<FileMetadataDTO> loader;
	
	@Override
	protected void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
        
		init();
	}
	
	protected void init() {
		
        // Order matters: the layout must be set before initComponents and hookEvents look up its
        // views.
        setupView();
        
        initComponents();
        
        hookEvents();
	}
	
	protected void setupView() {		
		
		setContentView(R.layout.cda_select_file);
	}
	
	protected void initComponents() {
		
		pagingListView = (FilePagingListView) findViewById(R.id.list_result);
		
		adapter = createAdapter();
				
		loader = createLoader();

        pagingListView.setAdapter(adapter);
        pagingListView.setLoader(loader);
        pagingListView.setOnItemClickListener(this);
        
        // Replaces the shared criteria with an empty one on each creation, so a filter from an
        // earlier screen does not carry over.
        initFileCriteria();
	}
	
	protected abstract ArrayAdapter<FileMetadataDTO> createAdapter();
	
	protected abstract AbsArrayPagingListLoader<FileMetadataDTO> createLoader();
	
	protected void initFileCriteria() {
		FileCriteriaDTO fileCriteria = new FileCriteriaDTO();
		CdaAppData.instance.setFileCriteria(fileCriteria);
	}
	
	protected void hookEvents() {
		Button btnFind = (Button) findViewById(R.id.btn_find);
        btnFind.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ViewUtils.hideSoftInputFromWindow(v);
				
				EditText fldFind = (EditText) findViewById(R.id.fld_find);
				
				FileCriteriaDTO criteria = CdaAppData.instance.getFileCriteria();
				// The typed text becomes the file name criterion in the shared object that
				// initFileCriteria put in place.
				criteria.setFileName(fldFind.getText().toString());
				
				/**
				 * Ensure that search begins at first page of results.
				 */
				pagingListView.getPagingToolBar().firstPage();
			}
		});
	}
	
	/**
	 * Loads the first page when credentials are available, otherwise starts the login.
	 * 
	 * @param context
	 */
	protected void loadFirstPage(Context context) {
		// Null credentials mean no login yet, so the list is not loaded and the subclass starts
		// the login flow instead.
		if (CdaAppData.instance.getCredentials(context) != null) {	
			pagingListView.getPagingToolBar().firstPage();
		}
		else {
			startLoginActivityForResult();
		}
	}

	protected abstract void startLoginActivityForResult();
}
