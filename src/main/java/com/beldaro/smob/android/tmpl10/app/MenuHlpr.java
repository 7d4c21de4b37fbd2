/*
 * Maps options menu selections to actions for the activity it is given, and reports whether it
 * handled the item. The first item toggles login: when logged in it logs out and confirms, and
 * otherwise it opens the login screen for a result. Other known ids open settings, the locally
 * stored form responses or the notifications list. Unknown ids return false so the caller can pass
 * them on.
 */
package com.beldaro.smob.android.tmpl10.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.AppFtrSettingActivity;
import com.beldaro.smalc.app.Pn0NtfctnListActivity;
import com.beldaro.smalc.app.fb.f0.F0FormRespLocalListActivity;
import com.beldaro.smob.android.tmpl10.R;

public class MenuHlpr
{
	private Activity acty;

	public MenuHlpr(Activity acty)
	{
		this.acty =  acty;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Starts as true; only the final else clears it.
		boolean result = true;
		// Handle item selection
		if (item.getItemId() == R.id.item1)
        {
        	if (CdaAppData.instance.isLoggedIn(acty))
            {
            	CdaAppData.instance.logOut(acty);

            	AlertDialog alert = new AlertDialog.Builder(acty).create();
				alert.setMessage("You are now logged out.");
				alert.setButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				alert.show();
            }
            else
            {
            	Intent intent = new Intent();
            	intent.setClass(acty, Tmpl10ShLoginActivity.class);
            	// Request code 1 is the one Main_10's onActivityResult checks to confirm a login.
            	acty.startActivityForResult(intent, 1);
            }
        }
		else if (item.getItemId() == R.id.item2)
        {
			Intent intent = new Intent(acty, AppFtrSettingActivity.class);
			acty.startActivity(intent);
        }
		else if (item.getItemId() == R.id.item3)
        {
			Intent intent = new Intent(acty, F0FormRespLocalListActivity.class);
			acty.startActivity(intent);
        }
		// notifications menu item
		else if (item.getItemId() == 76620001)
        {
			Intent intent = new Intent(acty, Pn0NtfctnListActivity.class);
			acty.startActivity(intent);
        }
		else
        {
			result = false;
        }

		return result;
	}

}
