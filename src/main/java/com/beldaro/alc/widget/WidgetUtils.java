/*
 * Static helpers for Android screens: a back button that finishes its activity, reading a text
 * field, downloading an image, unwrapping list adapters, mapping a nullable Boolean to and from a
 * radio group, sizing a dialog fragment's window in dp, and redrawing one visible ListView row.
 * The radio helpers come in pairs, one to check a button and one to read it back. The yes/no
 * variants use fixed button ids, so their layouts must use those ids.
 */
package com.beldaro.alc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.WrapperListAdapter;

import com.beldaro.alc.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WidgetUtils
{
   private final static String   TAG = "alc.WidgetUtils";
   
   public static void cfgBackButton(final Activity activity, int backButtonId)
   {
      // Throws ClassCastException if the id names a view that is not a Button, and
      // NullPointerException if the activity's layout has no view with that id.
      Button btnBack = (Button) activity.findViewById(backButtonId);
      btnBack.setOnClickListener(
          new View.OnClickListener()
          {
             @Override
             public void onClick(View v)
             {
                activity.finish();
             }
          });
   }
   
   public static String getEditTextValue(Activity activity, int fldId)
   {
      EditText fldCompanyName = (EditText) activity.findViewById(fldId);
      return fldCompanyName.getText().toString();
   }

   /**
    * Blocks the calling thread for the whole download, so it cannot run on the main thread. Any
    * failure, including a malformed URL, is logged and returns null, as does data BitmapFactory
    * cannot decode.
    */
   public static Bitmap getImageBitmap(String url)
   {
      Bitmap bm = null;
      try 
      {
         URL aURL = new URL(url);
         URLConnection conn = aURL.openConnection();
         conn.connect();
         InputStream is = conn.getInputStream();
         BufferedInputStream bis = new BufferedInputStream(is);
         bm = BitmapFactory.decodeStream(bis);
         bis.close();
         is.close();
      } 
      catch (Exception e) 
      {
         Log.e(TAG, "Error getting bitmap", e);
      }
      return bm;
   }

   /**
    * Looks through a header/footer wrapper to the adapter underneath. Either way the result must
    * be an ArrayAdapter or the cast throws; its element type is not checked at run time.
    */
   @SuppressWarnings("unchecked")
   public static Adapter getCoreAdapter(AdapterView<?> view)
   {
      Adapter result;
      if (view.getAdapter() instanceof WrapperListAdapter)
      {
         result = (ArrayAdapter<String>) ((WrapperListAdapter) view.getAdapter()).getWrappedAdapter();
      }
      else
      {
         result = (ArrayAdapter<String>) view.getAdapter();
      }
      return result;
   }

   /**
    * Passing -1 as the null id means a null value clears the group's selection.
    */
   public static void checkBooleanRadioValue(Boolean value, RadioGroup radioGroup, int trueId, int falseId)
   {
      checkBooleanRadioValue(value, radioGroup, trueId, falseId, -1);
   }

   /**
    * getCheckedRadioButtonId returns -1 when nothing is checked, so with -1 as the null id an
    * empty group reads as null.
    */
   public static Boolean getBooleanRadioValue(RadioGroup radioGroup, int trueId, int falseId)
   {
      return getBooleanRadioValue(radioGroup, trueId, falseId, -1);
   }

   public static void checkYesNoRadioValue(Boolean value, RadioGroup radioGroup)
   {
      checkBooleanRadioValue(value, radioGroup, R.id.rbtn_yes, R.id.rbtn_no);
   }

   public static Boolean getYesNoRadioValue(RadioGroup radioGroup)
   {
      return getBooleanRadioValue(radioGroup, R.id.rbtn_yes, R.id.rbtn_no);
   }

   public static void checkBooleanRadioValue(Boolean value, RadioGroup radioGroup, int trueId, int falseId, int nullId)
   {
      if (value == null)
      {
         radioGroup.check(nullId);
      }
      else if (value.booleanValue())
      {
         radioGroup.check(trueId);
      }
      else
      {
         radioGroup.check(falseId);
      }
   }

   /**
    * The null id is compared first, so if two states share an id the earlier branch wins. A
    * checked button matching none of the three ids raises AssertionError instead of returning a
    * value.
    */
   public static Boolean getBooleanRadioValue(RadioGroup radioGroup, int trueId, int falseId, int nullId)
   {
      Boolean b;
      int id = radioGroup.getCheckedRadioButtonId();
      if (id == nullId)
      {
         b = null;
      }
      else if (id == trueId)
      {
         b = true;
      }
      else if (id == falseId)
      {
         b = false;
      }
      else
      {
         throw new AssertionError("unhandled checked radio button id: " + id);
      }
      return b;
   }

   public static void checkYesNoNullRadioValue(Boolean value, RadioGroup radioGroup)
   {
      checkBooleanRadioValue(value, radioGroup, R.id.rbtn_yes, R.id.rbtn_no, R.id.rbtn_null);
   }

   public static Boolean getYesNoNullRadioValue(RadioGroup radioGroup)
   {
      return getBooleanRadioValue(radioGroup, R.id.rbtn_yes, R.id.rbtn_no, R.id.rbtn_null);
   }

   /**
    * Does nothing until the fragment has created its dialog, so call it only after the dialog
    * exists.
    */
   public static void szDlg(DialogFragment dlgFrgmt, int maxWidthDp, int maxHeightDp)
   {
      Dialog dlg = dlgFrgmt.getDialog();
      if (dlg != null)
      {
         FragmentActivity acty = dlgFrgmt.getActivity();
         // densityDpi / 160 converts between pixels and dp. At 320 dpi the factor is 2, so a
         // 1080-pixel-wide screen is 540 dp. A 400 dp maximum gives min(400, 510) = 400 dp, which
         // is set as 800 pixels.
         float fctr = ((float) acty.getResources().getDisplayMetrics().densityDpi) / 160f;
         int scrnWidthDp = (int) (acty.getResources().getDisplayMetrics().widthPixels / fctr);
         int scrnHeightDp = (int) (acty.getResources().getDisplayMetrics().heightPixels / fctr);
         // Subtracting 30 dp leaves a margin, so the dialog does not span the full screen.
         int widthDp = Math.min(maxWidthDp, scrnWidthDp - 30);
         int heightDp = Math.min(maxHeightDp, scrnHeightDp - 30);
         int dialogWidth = (int) (widthDp * fctr);
         int dialogHeight = (int) (heightDp * fctr);
         dlg.getWindow().setLayout(dialogWidth, dialogHeight);
      }
   }

   /**
    * Rows outside the visible range have no child view and are skipped. With rows 10 to 15 on
    * screen, position 12 maps to child 2. The view returned by getView is discarded, so the row
    * changes only if the adapter rebinds the view it is given.
    */
   public static void rfrshRow(ListView listVw, int pos)
   {
      if (pos >= listVw.getFirstVisiblePosition() && pos <= listVw.getLastVisiblePosition())
      {
         // Get a reference to the row in question.
         View view = listVw.getChildAt(pos - listVw.getFirstVisiblePosition());

         // rebuild the view.
         listVw.getAdapter().getView(pos, view, listVw);
      }
   }
   
   /**
    * Matches by reference, not equals, and stops at the first hit, so at most one visible row
    * holding that exact object is redrawn. Nothing happens if the object is not on screen.
    */
   public static <T> void rfrshRow(ListView listVw, T trgt)
   {
      int start = listVw.getFirstVisiblePosition();
      int j = listVw.getLastVisiblePosition();
      for (int i = start; i <= j; i++)
      {
         if (trgt == listVw.getItemAtPosition(i))
         {
            View view = listVw.getChildAt(i-start);
            listVw.getAdapter().getView(i, view, listVw);
            break;
         }
      }
   }
   
}
