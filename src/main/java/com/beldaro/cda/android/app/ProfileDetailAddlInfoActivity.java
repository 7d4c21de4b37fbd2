/*
 * Shows four read-only title and content rows for the profile held in CdaAppData.instance, filling
 * each row from a field of that profile when the screen is created.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.cda.android.R;

public class ProfileDetailAddlInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cda_profile_detail_addl_info);
		
		// Expects a profile, with its contact and description, to be stored before this screen
		// starts; nothing here loads one.
		ProfileDTO profile = CdaAppData.instance.getProfile();
		
		initBasicTitleContentView(R.id.view_title, "Title", profile.getContact().getTitle());
		initBasicTitleContentView(R.id.view_rltn_type, "Relationship Type", profile.getRltnshpType());
		initBasicTitleContentView(R.id.view_responsibility, "Responsibility", profile.getContact().getResponsibility());
		initBasicTitleContentView(R.id.view_descr, "Description", profile.getDesc().getDescription());
	}

	private void initBasicTitleContentView(int viewId, String title, String content) {
		
		// Each row id points at a view holding its own txt_title and txt_content children, so the
		// lookups below are scoped to that row.
		View v = findViewById(viewId);
		
		TextView titleView = (TextView) v.findViewById(R.id.txt_title);
		titleView.setText(title);
		
		TextView contentView = (TextView) v.findViewById(R.id.txt_content);
		contentView.setText(content);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		// A fresh handler, with no commands added here, builds the dialog for the given id.
		Dialog dialog = new BasicDialogHandler().createDialog(id, this);
		return dialog;
	}
}
