/*
 * Fills a golf tournament tee time table in the given Activity, wired the same way as the scoring
 * table: a name search and a round-button navigator update shared criteria and call load().
 * Results are requested in ascending tee time order. onAfterLoad groups consecutive records that
 * share a tee time into TeeTime objects and renders each group as one row per player. Only the
 * first row of a group shows the formatted time, and shading alternates per group rather than per
 * row. The rows list records the added rows so that the next load can remove them.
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
import com.beldaro.smob.model.client.SortOrder;
import com.beldaro.smob.model.shared.appBldr.AppGolfDataDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTeeTimeRsltCritrDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GolfTrnyTtmsLytBldr {
   
   private static final String STYLE_ALT_ROW_HEX_COLOR = "#E2E2E2";
   private static final String LOG_TAG = LogUtil.makeLogTag( GolfTrnyTtmsLytBldr.class );

   private Activity acty;
   private AbsListLoader<AppGolfDataDTO> loader;
   /**
    * One criteria object is shared by the search button and the round navigator and is sent on
    * every load.
    */
   private AppGolfTeeTimeRsltCritrDTO critr = new AppGolfTeeTimeRsltCritrDTO();
   private List<Integer> rnds = new ArrayList<Integer>();
   /**
    * Holds only the rows this class added, so onAfterLoad removes exactly these and nothing else
    * in the table.
    */
   private List<TableRow> rows = new ArrayList<TableRow>();

   public GolfTrnyTtmsLytBldr( final Activity acty, List<Integer> rnds ) {
      this.acty = acty;
      this.rnds = rnds;
      setup();
   }

   //-------------------------------------------------------------------------------------------
   // BL Setup
   //-------------------------------------------------------------------------------------------

   private void setup() {
      // toTeeTimes merges only adjacent records with equal times, so the grouping relies on
      // results arriving in tee time order, which this ascending sort requests.
      critr.getSortChain().add(
            new AppGolfTeeTimeRsltCritrDTO.Sort( AppGolfTeeTimeRsltCritrDTO.SortBy.TEE_TIME, SortOrder.ASCENDING ) );
      initSrchCmpnnt();
      // initDefRnd records the default round without loading, while handleClick records the
      // clicked round and then reloads; defLoc must be a valid index into rnds.
      new GolfTrnyRndBtnNavHndlr( acty.findViewById( R.id.ttms_rnd_btns ), rnds ) {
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
      final TableLayout tl = (TableLayout) acty.findViewById( R.id.tee_time_table );
      loader = new AbsListLoader<AppGolfDataDTO>( acty ) {
         @Override
         public ListLoadResult<AppGolfDataDTO> executeLoad() throws IncompleteLoadException {
            // This flag stays false in this method, so the fallback in the finally block depends
            // only on whether r is null.
            boolean rsltNtfctnShwn = false;
            acty.showDialog( AppDialogId.DIALOG_LOADING_ID ); // progress dialog
            ListLoadResult<AppGolfDataDTO> r = null;

            try {
               SmsAppRS rs = new SmsAppRS( acty );
               // The app id comes from an integer resource, widened to long, and is sent along
               // with the current criteria.
               r = rs.getGolfTrnyTeeTimes(
                     (long) context.getResources().getInteger( R.integer.app_id ), critr ).getData(); 
            } catch ( Exception e ) {
               Log.e( LOG_TAG, e.getMessage(), e );
               throw new IncompleteLoadException( e );
            } finally {
               // A null result with no exception becomes an empty list, so the "No players" row is
               // shown; if an exception was thrown, the IncompleteLoadException still propagates
               // and this value is discarded.
               if ( !rsltNtfctnShwn && r == null ) {
                  r = new BaseListLoadResult<AppGolfDataDTO>( new ArrayList<AppGolfDataDTO>() );
               }
            }

            return r;
         }

         @Override
         public void onAfterLoad( ListLoadResult<AppGolfDataDTO> rslt ) {

            // Old rows are removed before new ones are added so that reloads do not stack rows.
            for ( TableRow row : rows ) {
               tl.removeView( row );
            }
            rows.clear();

            if ( rslt != null ) {

               // The emptiness check counts groups, and any non-empty record list yields at least
               // one group.
               List<TeeTime> teeTimes = toTeeTimes(rslt.getData());
               if ( teeTimes.size() > 0 ) {
                  for ( int i = 0; i < teeTimes.size(); i++ ) {
                     // i is the group index, so every player row at the same tee time gets the
                     // same shading.
                     addTeeTime( i, tl, teeTimes.get( i ) );
                  }
               } else {
                  addNoRecordsRow( tl );
               }

            }
            // Removes the loading dialog shown in executeLoad, including when the result was null.
            acty.removeDialog( AppDialogId.DIALOG_LOADING_ID );
         }

      };

   }

   private void initSrchCmpnnt() {
      final View vw = acty.findViewById( R.id.ttms_name_srch );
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
    * Walks the records once and starts a new group whenever the tee time differs from the previous
    * record. For example, times 800, 800, 900, 800 give three groups of 2, 1 and 1 records,
    * because equal times that are not adjacent are not merged. The first record always opens a
    * group, so curr is set before it is used, and an empty input returns an empty list.
    */
   private List<TeeTime> toTeeTimes( List<AppGolfDataDTO> rcrds )
   {
      List<TeeTime> rslt = new ArrayList<TeeTime>();
      Long prevTimeInMillis = null;
      TeeTime curr = null;
      for ( AppGolfDataDTO rcrd : rcrds )
      {
         if ( prevTimeInMillis == null || !prevTimeInMillis.equals( rcrd.getTeeTimeInMillis() ) )
         {
            curr = new TeeTime( rcrd.getTeeTimeInMillis() );
            prevTimeInMillis = rcrd.getTeeTimeInMillis();
            rslt.add( curr );
         }
         curr.getRcrds().add( rcrd );
      }
      return rslt;
   }
   
   /**
    * Adds one row per record in the group; the time text is set only on the first row, and later
    * rows get an empty string.
    */
   private void addTeeTime( int teeTimeIdx, TableLayout table, TeeTime rcrd ) {
      for ( int i = 0; i < rcrd.getRcrds().size(); i++ )
      {
         String time = "";
         if ( i == 0 ) {
            // A new SimpleDateFormat is built for each group and uses the default locale and time
            // zone, so a tee time of 13:05 local time shows as "1:05 PM".
            time = new SimpleDateFormat( "h:mm a" ).format( new Date( rcrd.getTeeTimeInMillis() ) );
         } 
         addRow( teeTimeIdx, table, time, rcrd.getRcrds().get( i ) );
      }
   }

   /**
    * idx is the group index passed from addTeeTime, not a row count, so shading changes only
    * between tee times.
    */
   private void addRow( int idx, TableLayout table, String time, AppGolfDataDTO rcrd ) {
      TableRow row = (TableRow) acty.getLayoutInflater().inflate( R.layout.smalc_golf_trny_ttms_table_row,
            null );

      // Apply row style
      if ( idx % 2 == 0 ) {
         row.setBackgroundColor( Color.parseColor( STYLE_ALT_ROW_HEX_COLOR ) );
      }

      TextView timeFld = (TextView) row.findViewById( R.id.time );
      timeFld.setText( time );

      TextView nameFld = (TextView) row.findViewById( R.id.name );
      nameFld.setText( rcrd.getName() );

      // When there is no start hole, the hole cell keeps whatever text the inflated layout gives
      // it.
      if ( rcrd.getStartHole() != null ) {
         TextView holeFld = (TextView) row.findViewById( R.id.hole );
         holeFld.setText( rcrd.getStartHole().toString() );         
      }
      
      rows.add( row );
      table.addView( row );
      
   }

   /**
    * Puts the message in the time cell of a tee time row; the row is never shaded.
    */
   private void addNoRecordsRow( TableLayout table ) {
      TableRow row = (TableRow) acty.getLayoutInflater().inflate( R.layout.smalc_golf_trny_ttms_table_row,
            null );
      TextView timeFld = (TextView) row.findViewById( R.id.time );
      timeFld.setText( "No players" );

      rows.add( row );
      table.addView( row );
   }
   
   //-------------------------------------------------------------------------------------------
   // Interface
   //-------------------------------------------------------------------------------------------

   public AppGolfTeeTimeRsltCritrDTO getCritr() {
      return critr;
   }

   //-------------------------------------------------------------------------------------------
   // Events
   //-------------------------------------------------------------------------------------------

   public void load() {
      // Without a connection only an alert is shown; criteria already changed stay set for the
      // next load.
      if ( NetworkUtil.isDataConnectionAvailable( acty ) ) {
         loader.load();
      } else {
         DialogUtils.newMessageAlertDialog( acty,
               "No network connection.  Please connect and try again.", true ).show();
      }
   }
   
   //-------------------------------------------------------------------------------------------
   // Innards
   //-------------------------------------------------------------------------------------------

   public static class TeeTime
   {
      /**
       * Records that share this tee time, kept in the order they arrived; toTeeTimes adds to this
       * list directly through getRcrds.
       */
      private List<AppGolfDataDTO> rcrds = new ArrayList<AppGolfDataDTO>();
      /**
       * The time in epoch milliseconds, which addTeeTime turns into a Date for formatting.
       */
      private long teeTimeInMillis;

      public TeeTime(long teeTimeInMillis) {
         this.teeTimeInMillis = teeTimeInMillis;
      }

      public List<AppGolfDataDTO> getRcrds()
      {
         return rcrds;
      }

      public void setRcrds( List<AppGolfDataDTO> rcrds )
      {
         this.rcrds = rcrds;
      }

      public long getTeeTimeInMillis()
      {
         return teeTimeInMillis;
      }

      public void setTeeTimeInMillis( long teeTimeInMillis )
      {
         this.teeTimeInMillis = teeTimeInMillis;
      }
   }
}
