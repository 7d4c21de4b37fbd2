/*
 * Handles a version conflict reported by a SyncCdaMblF0FormRespCmd by asking the user to keep
 * either the cloud or the offline file. The dialog cannot be cancelled by the back key or an
 * outside touch, so one of the buttons must be pressed. Either button records its choice on the
 * command and runs it again.
 */
package com.beldaro.smalc.cda.bl.helper.lcl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.VerChoice;

public class CdaMblF0FormRespVerCnflctRslvCmd implements Cmd<SyncCdaMblF0FormRespCmd, Void> {

	private Context cntxt;

	public CdaMblF0FormRespVerCnflctRslvCmd(Context cntxt) {
		super();
		this.cntxt = cntxt;
	}

	@Override
	public Void exec(SyncCdaMblF0FormRespCmd... params) {
		
		// Only the first argument is read, and calling exec with no arguments throws.
		final SyncCdaMblF0FormRespCmd syncCmd = params[0];

		AlertDialog.Builder dlgBldr = new AlertDialog.Builder(cntxt);
		dlgBldr.setMessage("The file in cloud has changed while you worked on the same file offline. Which version of the file would you like to keep?");
		dlgBldr.setCancelable(false);
		dlgBldr.setPositiveButton("Keep cloud file", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// The positive button, "Keep cloud file", selects VerChoice.SRV. The negative
				// button selects VerChoice.LCL.
				syncCmd.setVerChoice(VerChoice.SRV);
				syncCmd.exec();
			}
		});
		dlgBldr.setNegativeButton("Keep offline file", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				syncCmd.setVerChoice(VerChoice.LCL);
				syncCmd.exec();
			}
		});

		AlertDialog verCnflctDlg = dlgBldr.create();
		
		verCnflctDlg.show();
		
		// Returns as soon as the dialog is shown, so the retry happens later from a button handler
		// on the UI thread.
		return null;
	}
	
}
