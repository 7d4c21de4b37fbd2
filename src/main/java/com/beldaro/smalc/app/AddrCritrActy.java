/*
 * Form that edits an AddrCritr. It reads a title from extra "arg0" and the criteria object from
 * "arg1", builds labelled City, State and Zip fields into view_list, and fills them from the
 * model. OK copies the field text back into the same object and returns it as "arg0" with
 * RESULT_OK. Cancel finishes without a result. AppProfileSlctActy opens it with request code 1.
 */
package com.beldaro.smalc.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.AddrCritr;

/**
 * Captures Address Criteria such as City, State, Zip
 */
public class AddrCritrActy extends AppSessionActivity {
	
	private EditText cityFld, stateFld, zipFld;
	private AddrCritr addrCritr;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both extras must be present: "arg0" as the title string and "arg1" as the criteria to
		// edit.
		String title = getIntent().getExtras().getString("arg0");
		setTitle(title);
		
		// This object is changed in place by updMdl and then sent back as the result.
		addrCritr = (AddrCritr)getIntent().getExtras().get("arg1");
		
		View cntntVw = CustomBackgroundHelper.inflate(this, R.layout.smalc_addr_critr_view);
		setContentView(cntntVw);
		
		View hdrVw = findViewById(R.id.hdr);
		TextView titleVw = (TextView)hdrVw.findViewById(R.id.txt_title);
		
		titleVw.setText(title);
		
		View bodyVw = findViewById(R.id.body);		
		LinearLayout lnrLayout = (LinearLayout)bodyVw.findViewById(R.id.view_list);
		
		// The maximum lengths are 50, 2 and 10 characters, and the LengthFilter enforces them. For
		// example, typing "CAL" into State keeps only "CA".
		cityFld = newInputText(50, null);
		stateFld = newInputText(2, null);
		zipFld = newInputText(10, null);
		
		lnrLayout.addView(newLblVw("City"));
		lnrLayout.addView(cityFld);
		lnrLayout.addView(newLblVw("State"));
		lnrLayout.addView(stateFld);
		lnrLayout.addView(newLblVw("Zip"));
		lnrLayout.addView(zipFld);
		
		Button okBtn = (Button)findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// updMdl must run before putExtra so that the returned object holds the field
				// text.
				updMdl();
				Intent intnt = new Intent();
				intnt.putExtra("arg0", addrCritr);
				setResult(RESULT_OK,intnt);
				finish();
			}
		});
		
		Button cnclBtn = (Button)findViewById(R.id.cncl_btn);
		cnclBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// No setResult here, so the caller sees the Activity default of RESULT_CANCELED.
				finish();
			}
		});	
		
		// Runs last because the fields only exist after the code above creates them.
		applyMdl();
	}
	
	private void applyMdl() {
		cityFld.setText(addrCritr.getCity());
		stateFld.setText(addrCritr.getState());
		zipFld.setText(addrCritr.getZip());
	}
	
	/**
	 * An empty field becomes an empty string, not null.
	 */
	private void updMdl() {
		addrCritr.setCity(cityFld.getText().toString());
		addrCritr.setState(stateFld.getText().toString());
		addrCritr.setZip(zipFld.getText().toString());
	}
	
	private TextView newLblVw(String lbl) {
		TextView v = new TextView(this);
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		v.setText(lbl);
		v.setTextColor(getResources().getColor(R.color.black));
		return v;
	}
	
	/**
	 * A null inputType keeps the EditText's default type. Every field here passes null.
	 */
	private EditText newInputText(int maxLen, Integer inputType) {
		EditText v = new EditText(this);
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		v.setSingleLine(true);
		if(inputType != null) v.setInputType(inputType);
		InputFilter filters[] = {
			new InputFilter.LengthFilter(maxLen)
		};
		v.setFilters(filters);
		return v;
	}
}
