/*
 * Keeps the last sync time in a private SharedPreferences file. Writes go through an editor that
 * startEdit opens and endEdit commits, so startEdit must be called first or edtr is still null.
 */
package com.beldaro.smalc.model.helper.lcl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class LclDataPrefsHlpr {

  private Context cntxt;
  private SharedPreferences prefs;

  private SharedPreferences.Editor edtr;

  public static final String PREFS_NAME = "LclDataPrefs";
  private static final String FLD_LAST_SYNC = "lastSync";

  public LclDataPrefsHlpr (Context cntxt) {
    this.cntxt = cntxt;
    prefs = this.cntxt.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public void startEdit () {
    edtr = prefs.edit();
  }

  public void setLastSyncTime (long time) {
    edtr.putLong(FLD_LAST_SYNC, time);
  }

  public long getLastSyncTime () {
    // Returns -1 when nothing was stored, and getLastSyncTimeAsDate maps that to null.
    long r = prefs.getLong(FLD_LAST_SYNC, -1);
    return r;
  }

  public Date getLastSyncTimeAsDate () {
    long t = getLastSyncTime();
    Date r = null;
    if (t != -1) {
      r = new Date();
      r.setTime(t);
    }
    return r;
  }

  public void endEdit () {
    edtr.commit();
  }

}
