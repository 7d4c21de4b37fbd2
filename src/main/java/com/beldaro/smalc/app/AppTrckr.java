/*
 * Static helpers that send Google Analytics screen views and events through the Tracker held by
 * the SmobApp application object. Activity overloads fetch that tracker with getTrckr, and
 * SbViewDTO overloads use the view's config label as the name. Each ends in the Tracker-based
 * method that builds and sends the hit, and a null tracker sends nothing.
 */
package com.beldaro.smalc.app;

import android.app.Activity;

import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.apache.commons.lang.StringUtils;

public class AppTrckr {

  public static final String EVNT_CTGRY_USR_ACTN = "User Action";

  public static final String EVNT_ACTN_SLCT_LNK = "Select Link";
  public static final String EVNT_ACTN_SLCT_TEL = "Select Tel";
  public static final String EVNT_ACTN_SLCT_SMS = "Select Sms";
  public static final String EVNT_ACTN_SLCT_EML = "Select Email";
  public static final String EVNT_ACTN_SLCT_FB = "Select Facebook";
  public static final String EVNT_ACTN_SLCT_GEO = "Select Geo";

  /**
   * The cast requires the activity's Application to be SmobApp. The senders below tolerate a null
   * tracker from it.
   */
  public static Tracker getTrckr(Activity acty) {
    return ((SmobApp) acty.getApplication()).getTrckr();
  }

  public static void trckScrnVw(Activity acty, SbViewDTO view) {
    trckScrnVw(getTrckr(acty), view);
  }

  public static void trckScrnVw(Activity acty, String scrnNm) {
    trckScrnVw(getTrckr(acty), scrnNm);
  }

  public static void trckScrnVw(Tracker trckr, SbViewDTO view) {
    trckScrnVw(trckr, view.getCfg().getLbl());
  }

  /**
   * Nothing is sent for a null tracker or a null or empty name. setScreenName stays on the
   * tracker, so later hits from it also carry this screen name.
   */
  public static void trckScrnVw(Tracker trckr, String scrnNm) {
    if (trckr != null && StringUtils.isNotEmpty(scrnNm)) {
      trckr.setScreenName(scrnNm);
      trckr.send(new HitBuilders.ScreenViewBuilder().build());
    }
  }

  /**
   * @param acty
   * @param ctgry
   * @param actn
   * @param lbl label is null is ok
   * @param val value is null is ok
   */
  public static void trckEvnt(Activity acty, String ctgry, String actn, String lbl, Long val) {
    trckEvnt(getTrckr(acty), ctgry, actn, lbl, val);
  }

  /**
   * @param trckr
   * @param ctgry
   * @param actn
   * @param lbl label is null is ok
   * @param val value is null is ok
   */
  public static void trckEvnt(Tracker trckr, String ctgry, String actn, String lbl, Long val) {
    if (trckr != null) {
      HitBuilders.EventBuilder eventBldr = new HitBuilders.EventBuilder();
      eventBldr.setCategory(ctgry);
      eventBldr.setAction(actn);
      eventBldr.setLabel(lbl);
      // setValue takes a primitive long, so a null value is simply not set rather than unboxed.
      if (val != null) {
        eventBldr.setValue(val);
      }
      trckEvnt(trckr, eventBldr);
    }
  }

  public static void trckEvnt(Tracker trckr, HitBuilders.EventBuilder eventBldr) {
    if (trckr != null) {
      trckr.send(eventBldr.build());
    }
  }

  /**
   * @param trckr tracker
   * @param actnLbl action label
   * @param view navigator item
   */
  public static void trckUsrActnEvnt(Tracker trckr, String actnLbl, SbViewDTO view) {
    // The category is fixed to User Action, actnLbl becomes the event action, and the view's
    // config label becomes the event label, with no value.
    trckEvnt(trckr, EVNT_CTGRY_USR_ACTN, actnLbl, view.getCfg().getLbl(), null);
  }

  public static void trckUsrActnEvnt(Activity acty, String actnLbl, SbViewDTO view) {
    trckUsrActnEvnt(getTrckr(acty), actnLbl, view);
  }

}
