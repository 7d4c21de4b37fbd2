/*
 * Shows a dialog asking whether to keep the cloud or the offline version after a version conflict,
 * stores the answer as a VerChoice on the sync command passed in, and runs that command again.
 * exec returns at once, and the rerun happens later from a button handler.
 */
package com.beldaro.smalc.cda.bl.helper.lcl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.VerChoice;

public class CdaCfVerCnflctRslvCmd implements Cmd<SyncCdaCfCmd, Void> {

	public static final String BTN_LBL_SRV = "Keep cloud file";
	public static final String BTN_LBL_LCL = "Keep offline file";
	public static final String RSLV_MSG_0 = "The file in cloud has changed while you worked on the same file offline. Which version of the file would you like to keep?";
	private Context cntxt;
	
	public CdaCfVerCnflctRslvCmd(Context cntxt) {
		this.cntxt = cntxt;
	}

	@Override
	public Void exec(final SyncCdaCfCmd... params) {
		// Only the first argument is used, and it must be present.
		final SyncCdaCfCmd syncCmd = params[0];
		
		AlertDialog.Builder dlgBldr = new AlertDialog.Builder(cntxt);
		dlgBldr.setMessage(RSLV_MSG_0);
		// With no cancel path, the dialog can only be closed by choosing a version, so the command
		// is always rerun.
		dlgBldr.setCancelable(false);

		dlgBldr.setPositiveButton(BTN_LBL_SRV, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int id) {
		    	// remember the choice made
		    	syncCmd.setVerChoice(VerChoice.SRV);
		    	
		    	// execute the prev. command again
		    	syncCmd.exec();
		    }
		});

		dlgBldr.setNegativeButton(BTN_LBL_LCL, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int id) {
		    	syncCmd.setVerChoice(VerChoice.LCL);
		    	// execute the prev. command again
		    	syncCmd.exec();
		    }
		});

		AlertDialog verCnflctDlg = dlgBldr.create();
		verCnflctDlg.show();
		
		return null;
	}
}
