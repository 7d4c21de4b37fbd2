/*
 * Fills a golf tournament scoring table in the given Activity and refreshes it on demand. The
 * constructor wires a name search button and a round-button navigator into one shared criteria
 * object, sorted by position, and each of them calls load() after updating it. load() checks for a
 * data connection, then runs an AbsListLoader: executeLoad fetches scores from the remote service
 * with the current criteria, and onAfterLoad removes the rows added by the previous load before
 * adding one row per score, or a single "No players" row. The rows list is the state that ties
 * these loads together.
 */
package com.beldaro.smalc.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.BaseListLoadResult;
import com.beldaro.alc.model.ListLoadResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.AbsListLoader;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreCritrDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreDTO;

import java.util.ArrayList;
import java.util.List;

public class GolfTrnyScrngLytBldr {
   
   private static final String STYLE_ALT_ROW_HEX_COLOR = "#E2E2E2";
   private static final String LOG_TAG = LogUtil.makeLogTag( GolfTrnyScrngLytBldr.class );

   private Activity acty;
   private AbsListLoader<AppGolfTrnyScoreDTO> loader;
   /**
    * One criteria object is shared by the search button and the round navigator, so a name search
    * keeps the selected round and a round change keeps the typed name.
    */
   private AppGolfTrnyScoreCritrDTO critr = new AppGolfTrnyScoreCritrDTO();
   private List<Integer> rnds = new ArrayList<Integer>();
   /**
    * Holds only the rows this class added, so onAfterLoad can remove exactly those and leave any
    * other children of the table in place.
    */
   private List<TableRow> rows = new ArrayList<TableRow>();

   public GolfTrnyScrngLytBldr( final Activity acty, List<Integer> rnds ) {
      this.acty = acty;
      this.rnds = rnds;
      // setup must run after acty and rnds are assigned, because it looks up views in the activity
      // and passes rnds to the round navigator.
      setup();
   }

   //-------------------------------------------------------------------------------------------
   // BL Setup
   //-------------------------------------------------------------------------------------------

   private void setup() {
      critr.setSort( new AppGolfTrnyScoreCritrDTO.Sort( AppGolfTrnyScoreCritrDTO.SortBy.POSITION ) );
      initSrchCmpnnt();
      // The navigator is not kept in a field; its overrides only keep critr's round in step.
      // initDefRnd records the default round without calling load(), while handleClick records the
      // clicked round and then reloads. defLoc is used as an index into rnds, so it must be a
      // valid position in that list.
      new GolfTrnyRndBtnNavHndlr( acty.findViewById( R.id.scrng_rnd_btns ), rnds ) {
         @Override
         protected void initDefRnd( int defLoc ) {
            super.initDefRnd( defLoc );
            Integer defRnd = rnds.get( defLoc );
            critr.setRoundNbr( defRnd );
         }

         @Override
         protected void handleClick( Button btn, Integer rnd ) {
            super.handleClick( btn, rnd );
            critr.setRoundNbr( rnd );
            load();
         }
      };
      final TableLayout tl = (TableLayout) acty.findViewById( R.id.scrng_table );
      loader = new AbsListLoader<AppGolfTrnyScoreDTO>( acty ) {
         @Override
         public ListLoadResult<AppGolfTrnyScoreDTO> executeLoad() throws IncompleteLoadException {
            // Nothing in this method sets this flag to true, so the fallback in the finally block
            // depends only on whether r is still null.
            boolean rsltNtfctnShwn = false;
            acty.showDialog( AppDialogId.DIALOG_LOADING_ID ); // progress dialog
            ListLoadResult<AppGolfTrnyScoreDTO> r = null;

            try {
               SmsAppRS rs = new SmsAppRS( acty );
               // The app id is read from an integer resource and widened to long; critr carries
               // the current sort, round and name.
               r = rs.getGolfTrnyScores( (long) context.getResources().getInteger( R.integer.app_id ),critr )
                     .getData();
            } catch ( Exception e ) {
               Log.e( LOG_TAG, e.getMessage(), e );
               throw new IncompleteLoadException( e );
            } finally {
               // If getData() returns null without an exception, an empty result is returned so
               // that onAfterLoad shows the "No players" row. When an exception was thrown, this
               // assignment has no effect because the IncompleteLoadException still propagates.
               if ( !rsltNtfctnShwn && r == null ) {
                  r = new BaseListLoadResult<AppGolfTrnyScoreDTO>( new ArrayList<AppGolfTrnyScoreDTO>() );
               }
            }

            return r;
         }

         @Override
         public void onAfterLoad( ListLoadResult<AppGolfTrnyScoreDTO> rslt ) {

            // Previous rows are removed first so that repeated loads replace the table contents
            // instead of appending to them.
            for ( TableRow row : rows ) {
               tl.removeView( row );
            }
            rows.clear();

            // A null result leaves the table empty, with no "No players" row, but the loading
            // dialog is still removed below.
            if ( rslt != null ) {

               List<AppGolfTrnyScoreDTO> rcrds = rslt.getData();

               if ( rcrds.size() > 0 ) {
                  for ( int i = 0; i < rcrds.size(); i++ ) {
                     addRow( i, tl, rcrds.get( i ) );
                  }
               } else {
                  addNoRecordsRow( tl );
               }

            }

            // Removes the dialog shown in executeLoad; removeDialog also drops its saved state, so
            // it is built again on the next load.
            acty.removeDialog( AppDialogId.DIALOG_LOADING_ID );
         }

      };
   }

   private void initSrchCmpnnt() {
      final View vw = acty.findViewById( R.id.scrng_name_srch );
      ImageButton btn = (ImageButton) vw.findViewById( R.id.srch_btn );
      btn.setOnClickListener( new View.OnClickListener() {
         public void onClick( View v ) {
            EditText srchFld = (EditText) vw.findViewById( R.id.srch_fld );
            String name = srchFld.getText().toString();
            critr.setName( name );
            load();
            srchFld.clearFocus();
            ViewUtils.hideSoftInputFromWindow( v );
         }
      } );
   }

   /**
    * The row is inflated without a parent and attached later through table.addView.
    */
   private void addRow( int idx, TableLayout table, AppGolfTrnyScoreDTO rcrd ) {
      TableRow row = (TableRow) acty.getLayoutInflater().inflate( R.layout.smalc_golf_trny_scrng_table_row,
            null );

      // Apply row style
      if ( idx % 2 == 0 ) {
         // Even indexes are shaded, so the rows at index 0, 2 and 4 are grey and the rows at index
         // 1 and 3 stay plain.
         row.setBackgroundColor( Color.parseColor( STYLE_ALT_ROW_HEX_COLOR ) );
      }

      TextView posFld = (TextView) row.findViewById( R.id.position );
      // Rank and total score must be non-null, because toString is called on them directly.
      posFld.setText( rcrd.getTrnyRank().toString() );

      TextView nameFld = (TextView) row.findViewById( R.id.name );
      nameFld.setText( rcrd.getName() );

      TextView todayScoreFld = (TextView) row.findViewById( R.id.today );
      todayScoreFld.setText( rcrd.getTotalScore().toString() );

      TextView trnyScoreToParFld = (TextView) row.findViewById( R.id.total );
      // Formats score to par: 0 shows "E", 3 shows "+3", and -2 shows "-2", since a negative value
      // already carries its sign.
      if ( rcrd.getTrnyScoreToPar().equals( 0 ) ) {
         trnyScoreToParFld.setText( "E" );
      } else if ( rcrd.getTrnyScoreToPar() > 0 ) {
         trnyScoreToParFld.setText( "+" + rcrd.getTrnyScoreToPar().toString() );
      } else {
         trnyScoreToParFld.setText( rcrd.getTrnyScoreToPar().toString() );
      }

      // The row is recorded so that the next onAfterLoad can remove it.
      rows.add( row );
      table.addView( row );
   }

   /**
    * Reuses the score row layout with the message in the position cell; the other cells keep their
    * inflated content, and the row is never shaded.
    */
   private void addNoRecordsRow( TableLayout table ) {
      TableRow row = (TableRow) acty.getLayoutInflater().inflate( R.layout.smalc_golf_trny_scrng_table_row,
            null );
      TextView posFld = (TextView) row.findViewById( R.id.position );
      posFld.setText( "No players" );

      rows.add( row );
      table.addView( row );
   }
   
   //-------------------------------------------------------------------------------------------
   // Interface
   //-------------------------------------------------------------------------------------------

   public AppGolfTrnyScoreCritrDTO getCritr() {
      return critr;
   }

   //-------------------------------------------------------------------------------------------
   // Events
   //-------------------------------------------------------------------------------------------

   public void load() {
      // When there is no connection, only an alert is shown, but any criteria already changed by
      // the caller stay set and are used by the next successful load.
      if ( NetworkUtil.isDataConnectionAvailable( acty ) ) {
         loader.load();
      } else {
         DialogUtils.newMessageAlertDialog( acty,
               "No network connection.  Please connect and try again.", true ).show();
      }
   }

}
