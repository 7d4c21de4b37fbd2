/*
 * Activity for editing one vehicle's description, opened through an intent built by getIntnt()
 * that carries the title and the vehicle. onCreate() reads both extras, inflates the layout, wires
 * the header, body and buttons, and then loads the description into the text field. OK validates
 * that the description is not blank, copies it into the vehicle, saves it with
 * MiTrkVehDbOps.insUpd(), and returns the vehicle to the caller with RESULT_OK. Cancel finishes
 * without setting a result.
 */
package com.beldaro.smalc.app.miTrk;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MiTrkVehEdtActy extends AppSessionActivity {

	private MiTrkVeh		veh;

	private EditText descrFld;
	
	/**
	 * The extra keys "arg0" for the title and "arg1" for the vehicle must match what onCreate()
	 * reads.
	 */
	public static Intent getIntnt(Context ctx, String title, MiTrkVeh veh) {
		Intent intnt = new Intent();
		intnt.setClass(ctx, MiTrkVehEdtActy.class);
		intnt.putExtra("arg0", title);
		intnt.putExtra("arg1", veh);
		return intnt;
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String title = getIntent().getExtras().getString("arg0");
		setTitle(title);

		veh = (MiTrkVeh)getIntent().getExtras().get("arg1");

		// The content view has to be set before the init methods run, because each of them looks
		// up views by id. initBody() must also come before updDspl(), because it creates descrFld.
		View cntntVw = CustomBackgroundHelper.inflate(this, R.layout.smalc_mi_trk_veh_edt_vw);
		setContentView(cntntVw);

		initHdr(title);
		initBody();
		initOkBtn();
		initCnclBtn();
		updDspl();
	}
	
	private void initCnclBtn() {
		Button cnclBtn = (Button) findViewById(R.id.cncl_btn);
		cnclBtn.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// No result is set, so the caller receives RESULT_CANCELED.
				finish();
			}
		});
	}

	private void initOkBtn() {
		Button okBtn = (Button) findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				List<String>	errs = vldt();
				if ( errs.size() == 0 ) {
					updMdl();
					// A writable database is opened here and closed after insUpd, which is passed
					// the activity rather than this handle.
					SQLiteDatabase db = new DatabaseHelper(MiTrkVehEdtActy.this).getWritableDatabase();
					MiTrkVehDbOps.insUpd(MiTrkVehEdtActy.this, veh);
					SQLiteDatabaseUtil.closeConnection(db);
					Intent intnt = new Intent();
					// The saved vehicle goes back under "arg0", the same key the list screen reads
					// from its results.
					intnt.putExtra("arg0", veh);
					setResult(RESULT_OK, intnt);
					finish();
				}else{
					DialogUtils.newMessageAlertDialog(MiTrkVehEdtActy.this, StringUtils.join(errs.toArray(), "\n"), true).show();
				}
			}
		});	
	}
	
	private List<String> vldt() {
		List<String>	errs = new ArrayList<String>();

		// Trimming makes a description of only spaces count as empty. updMdl() still stores the
		// untrimmed text.
		String descr = descrFld.getText().toString().trim();
		if ( ( descr == null ) || ( descr.length() == 0 ) ) {
			errs.add("Vehicle Description is required.");
		}
		
		return errs;
	}
	
	private void initBody() {
		View bodyVw = findViewById(R.id.body);
		LinearLayout lnrLayout = (LinearLayout) bodyVw.findViewById(R.id.view_list);
		
		descrFld = newInputText(100, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		lnrLayout.addView(newLblVw("Vehicle Description"));
		lnrLayout.addView(descrFld);
	}
	
	private void initHdr(String title) {
		View hdrVw = findViewById(R.id.hdr);
		TextView titleVw = (TextView)hdrVw.findViewById(R.id.txt_title);
		titleVw.setText(title);
	}

	private void updDspl() {
		descrFld.setText(veh.getDescr());
	}
	
	private void updMdl() {
		veh.setDescr(descrFld.getText().toString());
	}
	
    private TextView newLblVw(String lbl) {
    	TextView v = new TextView(this);
    	v.setLayoutParams(
    			new LinearLayout.LayoutParams(
    					ViewGroup.LayoutParams.WRAP_CONTENT,
    					ViewGroup.LayoutParams.WRAP_CONTENT));
    	v.setText(lbl);
    	v.setTextColor(getResources().getColor(R.color.black));
    	return v;
    }
	

    /**
     * Builds a single-line, full-width text field capped at maxLen characters, for example 100 for
     * the description. setFilters replaces any filters the field had, leaving only the length cap.
     * A null inputType keeps the default input type.
     */
    private EditText newInputText(int maxLen, Integer inputType) {
    	EditText v = new EditText(this);
    	v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	v.setSingleLine(true);

    	if ( inputType != null ) { v.setInputType(inputType); }

    	InputFilter[] filterArray = new InputFilter[1];
    	filterArray[0] = new InputFilter.LengthFilter(maxLen);
        v.setFilters(filterArray);
        return v;
    }
	
}
