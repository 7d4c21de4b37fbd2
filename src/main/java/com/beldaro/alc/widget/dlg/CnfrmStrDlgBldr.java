/*
 * Builds an AlertDialog that confirms only once the user types a given string, then runs an
 * optional command on confirm or cancel. Title, message and button texts are copied into the
 * dialog inside crt, so set them before calling it. The commands and the expected string are read
 * from the fields at click time, so later changes to those still apply. Subclasses can supply
 * their own content view through getVw, which must contain a field with id cnfrm_str_fld.
 */
package com.beldaro.alc.widget.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.beldaro.alc.R;
import com.beldaro.alc.logical.Cmd;

public class CnfrmStrDlgBldr
{
   protected Context ctx;
   protected String title;
   protected String msg;
   protected String cnfrmStr;
   protected String yesBtnTitle;
   protected String noBtnTitle;
   protected Cmd<Void, Void> yesCmd;
   protected Cmd<Void, Void> noCmd;

   public CnfrmStrDlgBldr(Context ctx, String title, String msg, String cnfrmStr, Cmd<Void, Void> yesCmd,
                          Cmd<Void, Void> noCmd)
   {
      this.ctx = ctx;
      this.title = title;
      this.msg = msg;
      this.cnfrmStr = cnfrmStr;
      yesBtnTitle = "OK";
      noBtnTitle = "Cancel";
      this.yesCmd = yesCmd;
      this.noCmd = noCmd;
   }

   /**
    * Each call builds a new dialog around a newly inflated view; the caller still has to show it.
    */
   public AlertDialog crt()
   {
      AlertDialog.Builder bldr = new AlertDialog.Builder(ctx);
      bldr.setTitle(title);
      bldr.setMessage(msg);

      final View vw = getVw();
      bldr.setView(vw);

      // The real handler is attached in onShow so that a wrong entry keeps the dialog open.
      bldr.setPositiveButton(yesBtnTitle, new DialogInterface.OnClickListener()
      {
         public void onClick(DialogInterface dialog, int which)
         {

         }
      });

      bldr.setNegativeButton(noBtnTitle, new DialogInterface.OnClickListener()
      {
         public void onClick(DialogInterface dialog, int which)
         {
            // The keyboard was forced open in onShow, so it is hidden explicitly before
            // cancelling.
            EditText cnfrmStrFld = (EditText) vw.findViewById(R.id.cnfrm_str_fld);
            InputMethodManager inptMngr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            inptMngr.hideSoftInputFromWindow(cnfrmStrFld.getWindowToken(), 0);
            dialog.cancel();
            if (noCmd != null)
            {
               noCmd.exec();
            }
         }
      });

      final AlertDialog dlg = bldr.create();

      // The positive button can be replaced only here, because getButton returns the button only
      // after the dialog has built its layout on show.
      dlg.setOnShowListener(new DialogInterface.OnShowListener()
      {
         @Override
         public void onShow(DialogInterface dialog)
         {
            final EditText cnfrmStrFld = (EditText) vw.findViewById(R.id.cnfrm_str_fld);
            Button b = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(new View.OnClickListener()
            {
               @Override
               public void onClick(View view)
               {
                  Editable val = cnfrmStrFld.getText();
                  // Case is ignored, so typing abc confirms ABC. A null expected string never
                  // matches. A mismatch does nothing and leaves the dialog open.
                  if (val != null && val.toString().equalsIgnoreCase(cnfrmStr))
                  {
                     InputMethodManager inptMngr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                     inptMngr.hideSoftInputFromWindow(cnfrmStrFld.getWindowToken(), 0);
                     // Dismissing comes before yesCmd, so the command runs with the dialog already
                     // closed.
                     dlg.dismiss();
                     if (yesCmd != null)
                     {
                        yesCmd.exec();
                     }
                  }
               }
            });
            // Focusing the field and forcing the keyboard open lets the user type at once without
            // tapping the field.
            cnfrmStrFld.setFocusableInTouchMode(true);
            cnfrmStrFld.requestFocus();
            InputMethodManager inptMngr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            inptMngr.showSoftInput(cnfrmStrFld, InputMethodManager.SHOW_FORCED);
         }
      });

      return dlg;
   }

   protected View getVw()
   {
      LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent, so the root element's layout parameters are not applied by the
      // inflater; setView attaches the view later.
      View vw = inflater.inflate(R.layout.alc_cnfrm_str_dlg, null);
      return vw;
   }

   public String getCnfrmStr()
   {
      return cnfrmStr;
   }

   public void setCnfrmStr(String cnfrmStr)
   {
      this.cnfrmStr = cnfrmStr;
   }

   public String getYesBtnTitle()
   {
      return yesBtnTitle;
   }

   public void setYesBtnTitle(String yesBtnTitle)
   {
      this.yesBtnTitle = yesBtnTitle;
   }

   public String getNoBtnTitle()
   {
      return noBtnTitle;
   }

   public void setNoBtnTitle(String noBtnTitle)
   {
      this.noBtnTitle = noBtnTitle;
   }

   public Cmd<Void, Void> getYesCmd()
   {
      return yesCmd;
   }

   public void setYesCmd(Cmd<Void, Void> yesCmd)
   {
      this.yesCmd = yesCmd;
   }

   public Cmd<Void, Void> getNoCmd()
   {
      return noCmd;
   }

   public void setNoCmd(Cmd<Void, Void> noCmd)
   {
      this.noCmd = noCmd;
   }

   public String getMsg()
   {
      return msg;
   }

   public void setMsg(String msg)
   {
      this.msg = msg;
   }
}
