/*
 * Holds app-wide session state in one eagerly created instance, reached through getInst or the
 * public static field. Screens share data through it: the login result, search criteria, selected
 * profile, policy, user data and notification ids are plain fields with getters and setters and no
 * locking. isLoggedIn asks LoginResultFileHelper to turn the in-memory login result into
 * credentials. logOut deletes the stored login files and then clears that result. The initd flag
 * starts false, and fnshActyIfNotInitd closes an activity while it is still false.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.UsrDat;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.storage.LoginResultFileHelper;
import com.beldaro.cda.android.storage.LoginRsltFileHlpr;

import java.util.ArrayList;
import java.util.List;

public class CdaAppData
{
   /*
    * Static
    */
   public static CdaAppData instance = new CdaAppData();

   public static CdaAppData getInst()
   {
      return instance;
   }

   /*
      * Boolean Return Statics
      */
   public static boolean fnshActyIfNotInitd(Activity acty)
   {
      boolean rslt = false;
      // Returns true only when it calls finish. An activity already finishing gives false and is
      // left alone, and so does any activity once initd is true.
      if (!acty.isFinishing() && !getInst().isInitd())
      {
         acty.finish();
         rslt = true;
      }
      return rslt;
   }

   /*
    * Converter Statics
    */

   private static CdaCredentials toCrdntls(LoginResult loginRslt)
   {
      CdaCredentials crdntls = null;
      // A null login result gives null credentials rather than an exception.
      if (null != loginRslt) { crdntls = new CdaCredentials(loginRslt.getUserName(), loginRslt.getPwde(), true, null); }
      return crdntls;
   }

   /*
    * Instance
    */
   private LoginResult loginResult;
   public LoginResult getLoginResult() { return loginResult; }
   public void setLoginResult(LoginResult loginResult) { this.loginResult = loginResult; }
   private boolean initd = false;

   public CdaCredentials getCredentials(Context context)
   {
      // Builds credentials through the file helper from the in-memory login result; isLoggedIn
      // treats a non-null return as logged in.
      return new LoginResultFileHelper(context).toCredentials(loginResult);
   }

   public CdaCredentials getCrdntls(Context context)
   {
      // Converts the same in-memory result through toCrdntls, without a file helper.
      return toCrdntls(loginResult);
   }

   private ProfileCriteriaDTO profileCriteria;
   public void setProfileCriteria(ProfileCriteriaDTO profileCriteria) { this.profileCriteria = profileCriteria; }
   public ProfileCriteriaDTO getProfileCriteria() { return profileCriteria; }

   private ProfileDTO profile;
   public void setProfile(ProfileDTO profile) { this.profile = profile; }
   public ProfileDTO getProfile() { return profile; }

   private String activationCode;
   public String getActivationCode() { return activationCode; }
   public void setActivationCode(String activationCode) { this.activationCode = activationCode; }

   private FileCriteriaDTO fileCriteria;
   public FileCriteriaDTO getFileCriteria() { return fileCriteria; }
   public void setFileCriteria(FileCriteriaDTO fileCriteria) { this.fileCriteria = fileCriteria; }

   private EmailDeliveryRqst emailDeliveryRqst;
   public EmailDeliveryRqst getEmailDeliveryRqst() { return emailDeliveryRqst; }
   public void setEmailDeliveryRqst(EmailDeliveryRqst emailDeliveryRqst) { this.emailDeliveryRqst = emailDeliveryRqst; }

   public void logOut(Context ctx)
   {
      // When not logged in, nothing is deleted and the in-memory result is left as it is.
      if (isLoggedIn(ctx))
      {
         new LoginResultFileHelper(ctx).deleteLoginResult();
         new LoginRsltFileHlpr(ctx).del();
         setLoginResult(null);
      }
   }

   public boolean isLoggedIn(Context context)
   {
      return null != getCredentials(context);
   }

   private List<Integer> flatFormDloadServiceNotificationIds;

   public List<Integer> getFlatFormDloadServiceNotificationIds()
   {
      return flatFormDloadServiceNotificationIds;
   }

   public List<Integer> getFlatFormDloadServiceNotificationIdsNullSafe()
   {
      // Creates and stores an empty list on first use, so later calls to either getter return that
      // same list; the plain getter can still return null before this runs.
      if (null == flatFormDloadServiceNotificationIds) { flatFormDloadServiceNotificationIds = new ArrayList<Integer>(); }
      return flatFormDloadServiceNotificationIds;
   }

   public void setFlatFormDloadServiceNotificationIds(List<Integer> flatFormDloadServiceNotificationIds)
   {
      this.flatFormDloadServiceNotificationIds = flatFormDloadServiceNotificationIds;
   }

   private AdmnAcctMobileFormAccessDTO mobileFormAccess;
   public AdmnAcctMobileFormAccessDTO getMobileFormAccess() { return mobileFormAccess; }
   public void setMobileFormAccess(AdmnAcctMobileFormAccessDTO mobileFormAccess) { this.mobileFormAccess = mobileFormAccess; }

   public boolean isInitd() { return initd; }
   public void setInitd(boolean initd) { this.initd = initd; }

   private UsrDat usrDat;
   public UsrDat getUsrDat() { return usrDat; }
   public void setUsrDat(UsrDat usrDat) { this.usrDat = usrDat; }

   private PolicyDTO plcy;
   public PolicyDTO getPlcy() { return plcy; }
   public void setPlcy(PolicyDTO plcy) { this.plcy = plcy; }
}
