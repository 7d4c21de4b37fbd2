/*
 * Builds the type-to-confirm dialog with one random letter as the required entry. It appends an
 * instruction naming that letter to the caller's message and makes the entry field type in
 * capitals.
 */
package com.beldaro.alc.widget.dlg;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.beldaro.alc.R;
import com.beldaro.alc.logical.Cmd;

import java.text.MessageFormat;
import java.util.Random;

public class CnfrmRndmCharDlgBldr extends CnfrmStrDlgBldr
{
   private String chars = "ABCDEFGHJKLMNOPQRSTUVWXYZ";
   private String cnfrmMsg = "Type {0} and tap OK to confirm:";

   public CnfrmRndmCharDlgBldr(Context ctx, String title, String msg, Cmd<Void, Void> yesCmd, Cmd<Void, Void> noCmd)
   {
      super(ctx, title, "", "", yesCmd, noCmd);
      // Field initializers have already run by this point, so chars decides the letter here.
      // Calling setChars or setCnfrmMsg afterwards changes neither the chosen letter nor the
      // message already built.
      String cnfrmStr = String.valueOf(chars.charAt(new Random().nextInt(chars.length())));
      setCnfrmStr(cnfrmStr);
      setMsg(msg + "\n\n" + MessageFormat.format(cnfrmMsg, cnfrmStr));
   }

   public CnfrmRndmCharDlgBldr(Context ctx, String title, String msg, Cmd<Void, Void> yesCmd)
   {
      this(ctx, title, msg, yesCmd, null);
   }

   @Override
   protected View getVw()
   {
      View vw = super.getVw();
      EditText cnfrmStrFld = (EditText) vw.findViewById(R.id.cnfrm_str_fld);
      // The capitals are only for display, since the parent compares the entry case-insensitively.
      cnfrmStrFld.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
      return vw;
   }

   public String getChars()
   {
      return chars;
   }

   public void setChars(String chars)
   {
      this.chars = chars;
   }

   public String getCnfrmMsg()
   {
      return cnfrmMsg;
   }

   public void setCnfrmMsg(String cnfrmMsg)
   {
      this.cnfrmMsg = cnfrmMsg;
   }
}
