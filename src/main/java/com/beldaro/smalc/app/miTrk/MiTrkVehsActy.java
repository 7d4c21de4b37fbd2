/*
 * Shows the saved vehicles for mileage tracking and routes the user to add, edit, delete or view
 * the trips of each one. go() first makes sure a MiTrk record exists and then starts the activity
 * with the view under "arg0". If no vehicle row exists, onCreate opens the add form at once and
 * the list does not load itself. Add and edit forms both return under request code 1.
 * onActivityResult reloads the list after a save, or closes the screen when an auto-started add
 * form is cancelled. The rate dialog saves the rate and pushes it to the stored trips.
 */
package com.beldaro.smalc.app.miTrk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrk;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class MiTrkVehsActy
    extends FragmentActivity
{

  /**
   * Read from the "arg0" extra in onCreate and passed to AppTrckr on every onResume.
   */
  private SbViewDTO view;
  /**
   * Paging settings built from 0 and 25, handed to the list fragment in initList.
   */
  private PagingLoadConfig loadCfg = new BasePagingLoadConfig(0,25);
  /**
   * Created lazily by getListFrgmt, so code reads it through that getter rather than the field.
   */
  private MiTrkVehListFrgmt listFrgmt;
  /**
   * Set in onCreate and cleared once a form is saved. onActivityResult uses it to decide whether a
   * cancelled add form should also close this list.
   */
  private boolean didAutoStartCrtVeh = false;

  /**
   * Opens a writable connection to look up the MiTrk record and creates one if the lookup returns
   * null. It closes the connection before starting the activity, so callers only need a Context
   * and the view to pass on.
   */
  public static void go(Context ctx, SbViewDTO view)
  {
    // When entering this activity, the reimbursement rate data must already exist. 
    SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
    MiTrk miTrk = MiTrkDbOps.get(db);
    // showReimbRateDlg uses the result of the same lookup without a null check, so this insert is
    // what lets that dialog open.
    if(miTrk == null)
    {
      miTrk = new MiTrk();
      MiTrkDbOps.insUpd(ctx, miTrk);
    }
    
    // insUpd receives the Context rather than this connection, so closing it here does not affect
    // the insert.
    SQLiteDatabaseUtil.closeConnection(db);
    
    Intent intent = new Intent();
    intent.setClass(ctx, MiTrkVehsActy.class);
    intent.putExtra("arg0", view);
    ctx.startActivity(intent);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // getExtras() is dereferenced directly, so the starting intent must carry extras, as go()
    // provides.
    this.view = (SbViewDTO) getIntent().getExtras().get("arg0");
    
    // If there are no vehicles, there is no point in displaying this list.  So we just
    // automatically start the create form.
    didAutoStartCrtVeh = autoStartCrtVeh();
    
    // When the add form was opened, the list stays unloaded here and is first loaded by
    // onActivityResult after a successful save.
    boolean autoLoad = ! didAutoStartCrtVeh;
    
    View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_mi_trk_vehs_vw);
    setContentView(contentView);
    
    TextView titleVw = (TextView) findViewById(R.id.txt_title);
    titleVw.setText("Mileage Tracker");
    setTitle("Mileage Tracker");
    
    initAddBtn();
    
    initReimbRateBtn();
    
    initList(autoLoad);
    
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    
    AppTrckr.trckScrnVw(this, view);
    
  }
  
  /**
   * Returns true, and has already launched the add form, only when the vehicle lookup comes back
   * empty. The connection is closed before startCrt so it is not held while the form runs.
   */
  private boolean autoStartCrtVeh()
  {
    boolean res = true;
    SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
    // Null criteria with 0 and 1: the code only checks whether the returned data list is empty.
    BasePagingLoadResult<MiTrkVeh> rslt = MiTrkVehDbOps.fndByCritr(db, null, 0, 1);
    SQLiteDatabaseUtil.closeConnection(db);
    
    if(rslt.getData().size() == 0)
      startCrt();
    else
      res = false;
    
    return res;
    
  }
  
  private void initAddBtn()
  {
    Button listViewBtn = (Button)findViewById(R.id.add_btn);
    listViewBtn.setOnClickListener(new Button.OnClickListener() 
    {
      public void onClick(View v) 
      {
        startCrt();
      }
    });
    
  }
  
  private void initReimbRateBtn()
  {
    Button btn = (Button)findViewById(R.id.reimb_rate_btn);
    btn.setOnClickListener(new Button.OnClickListener() 
    {
      public void onClick(View v) 
      {
        showReimbRateDlg();
      }
    });
    
  }
  
  /**
   * Reads the current MiTrk, shows its rate in an editable field, and on Save validates the text,
   * stores the new rate and recalculates trip amounts.
   */
  private void showReimbRateDlg()
  {
    // Get the actual reimbursement rate, which should already exist at this point
    SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
    final MiTrk miTrk = MiTrkDbOps.get(db);
    SQLiteDatabaseUtil.closeConnection(db);
    
    AlertDialog.Builder builder = new AlertDialog.Builder( this );
    LinearLayout dlgVw = new LinearLayout(this);
    dlgVw.setOrientation(LinearLayout.VERTICAL);
    TextView lbl = new TextView(this);
    lbl.setText("Reimbursement Rate (Dollars per mile)");
    dlgVw.addView(lbl);
    final EditText reimbRateFld = new EditText(this);
    // The double is turned into text by concatenation, so a rate of 0.5 shows as "0.5".
    reimbRateFld.setText("" + miTrk.getReimbRate());
    dlgVw.addView(reimbRateFld);
    builder.setPositiveButton( "Save", null);
    builder.setNegativeButton( "Cancel", null);
    builder.setView(dlgVw);
    // Need to override positive button behavior so we can conditionally close dialog
    final AlertDialog d = builder.create();
    // The dialog's buttons exist only once it is shown, so their click listeners are swapped in
    // from onShow; the builder's default handling would close the dialog even on bad input.
    d.setOnShowListener(new DialogInterface.OnShowListener() 
    {
       @Override
       public void onShow(DialogInterface dialog) 
       {
         Button pb = d.getButton(AlertDialog.BUTTON_POSITIVE);
         pb.setOnClickListener(new View.OnClickListener() 
         {
            @Override
            public void onClick(View v) 
            {
              String err = null;
              // -1 is only a placeholder; unparsable text such as "abc" fails in parseDouble and
              // "-0.1" fails the sign check, and both give the same message. Zero is accepted.
              double reimbRate = -1;
              try
              {
                
                reimbRate = Double.parseDouble(reimbRateFld.getText().toString());
                if(reimbRate < 0)
                  err = "Invalid  reimbursement rate";
              }
              catch(Exception ex)
              {
                err = "Invalid  reimbursement rate";
              }
              
              if(err == null)
              {
                SQLiteDatabase db = new DatabaseHelper(MiTrkVehsActy.this).getWritableDatabase();
                // The field is parsed a second time here; the text is unchanged, so the result
                // equals reimbRate.
                miTrk.setReimbRate(Double.parseDouble(reimbRateFld.getText().toString()));
                MiTrkDbOps.insUpd(MiTrkVehsActy.this, miTrk);
                // The rate record is saved first, then the trips are updated with the same value
                // through the connection opened above; entering 0.5 passes 0.5 to both.
                MiTrkTripDbOps.updReimbAmt(db, reimbRate);
                SQLiteDatabaseUtil.closeConnection(db);
                d.dismiss();
              }
              else
              {
                // The rate dialog stays open behind the message so the value can be corrected.
                DialogUtils.newMessageAlertDialog(MiTrkVehsActy.this, err, true).show();
              }
            }
         });
         
         Button nb = d.getButton(AlertDialog.BUTTON_NEGATIVE);
         nb.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Cancel closes the dialog without touching the database.
               d.dismiss();
         }});
       }
    });
    d.show();
    
  }
 
  /**
   * Gives the fragment the shared paging settings, places it in list_pnl and commits. The load
   * flag only decides whether the fragment loads on its own.
   */
  private void initList(boolean load)
  {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction frgmtTrnsctn = fragmentManager.beginTransaction();

    getListFrgmt().setLoadCfg(loadCfg);
    
    frgmtTrnsctn.replace(R.id.list_pnl, getListFrgmt());
    frgmtTrnsctn.show(getListFrgmt());
    frgmtTrnsctn.commit();

    if(load)
      getListFrgmt().setAutoLoad(true);
    
  }
  
  @Override
  protected void onActivityResult(int reqCode, int resultCode, Intent data)
  {        
    // Request code 1 comes from startEdt, which serves both the add and the edit form.
    if (reqCode == 1) 
    {
      if (resultCode == Activity.RESULT_OK)
      {
        getListFrgmt().load();
        // Cleared after the first save, so a form cancelled later, from the add button or an edit,
        // leaves this screen open.
        didAutoStartCrtVeh = false;
      }
      // If auto-started Crt Veh get cancelled on list view
      else if(didAutoStartCrtVeh)
      {
        finish();  // Leave the activity
      }
    } 
    else 
    {
      super.onActivityResult(reqCode, resultCode, data);
    }
    
  }
  
  /**
   * Builds the fragment on first call and wires its select, edit and delete listeners. Criteria
   * are null, matching the lookup in autoStartCrtVeh.
   */
  public MiTrkVehListFrgmt getListFrgmt()
  {
    if(listFrgmt == null)
    {
      listFrgmt = new MiTrkVehListFrgmt();
      
      listFrgmt.setCritr(null);
      
      listFrgmt.setSlctItmLstnr(new LinearLayoutBuilder0.OnClickListItemListener<MiTrkVeh>() 
      {
        public void onClick(int itemIndex, final MiTrkVeh listItem) 
        {
          // Tapping a vehicle opens its trips screen; no result is expected back.
          startActivity(MiTrkTripsActy.getIntnt(MiTrkVehsActy.this, listItem));
        }
      });

      listFrgmt.setEdtItmLstnr(new LinearLayoutBuilder0.OnClickListItemListener<MiTrkVeh>() 
      {
        public void onClick(int itemIndex, final MiTrkVeh listItem) 
        {
          startEdt("Edit Vehicle", listItem); 
        }
      });
      
      listFrgmt.setDelItmLstnr(new LinearLayoutBuilder0.OnClickListItemListener<MiTrkVeh>() 
      {
        public void onClick(int itemIndex, final MiTrkVeh listItem) 
        {
          AlertDialog.Builder b = new AlertDialog.Builder(MiTrkVehsActy.this);
          b.setTitle("Confirm");
          b.setMessage("Are you sure you want to delete this vehicle?");
          b.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
          {
            public void onClick(DialogInterface dialog, int which) 
            {
              // The row is deleted by id only after "Yes", then the list reloads. "No" has no
              // listener, so the dialog just closes.
              MiTrkVehDbOps.del(MiTrkVehsActy.this, listItem.getId());
              getListFrgmt().load();
            }
          });
          
          b.setNegativeButton("No", null);
          AlertDialog alert = b.create();
          alert.show();
          
        }
      });
      
    }
    return listFrgmt;
  }
  
  /**
   * Opens the form on an empty MiTrkVeh, reusing the same request code as edit.
   */
  private void startCrt()
  {
    startEdt("Add Vehicle", new MiTrkVeh());
  }
  
  /**
   * Request code 1 routes the form's result to onActivityResult.
   */
  private void startEdt(String title, MiTrkVeh mdl)
  {
    Intent intnt = MiTrkVehEdtActy.getIntnt(this, title, mdl);
    startActivityForResult(intnt, 1);
  }
  
}
