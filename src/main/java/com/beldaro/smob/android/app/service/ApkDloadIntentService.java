/*
 * Downloads an app install file for each requested app id and reports its state through status bar
 * notifications. onHandleIntent reads the id, derives a notification id from the current time and
 * posts an ongoing "Downloading..." notification. It records that id in session data, has
 * SmsAndroidAppRS save the build under a prefixed .apk name, then replaces the notification with a
 * ready one that opens the file or with an error one. cleanApkDloadService stops the service,
 * cancels the recorded notifications and deletes the prefixed files. The static processingId list
 * holds a notification id only while its request is handled.
 */
package com.beldaro.smob.android.app.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.android.net.SmsAndroidAppRS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads an app install file in an IntentService (override onHandleIntent())
 * and reports the progress through status bar notifications.
 */

public class ApkDloadIntentService extends IntentService {
   private static final String LOG_TAG = ApkDloadIntentService.class.getSimpleName();
   public static final String SERVICE_NAME = ApkDloadIntentService.class.getSimpleName();

   /**
    * Marks files written by this service so deleteAllCacheFiles can tell them apart from other
    * files in the same directory.
    */
   public static final String FILE_PREFIX = "apkdis6527_";
   
   /**
    * Stops the service, then cancels every notification id recorded in session data and deletes
    * every FILE_PREFIX .apk file in the app's external files directory, where downloads are saved.
    * An empty id list leaves nothing to cancel.
    */
   public static void cleanApkDloadService(Context context) {
      Intent ii = new Intent();
      ii.setClass(context, ApkDloadIntentService.class);
      context.stopService(ii);
      cancelAllNotifications(context);
      deleteAllCacheFiles(context);
   }

   /**
    * Uses the session list that onHandleIntent adds each id to after posting its pending
    * notification.
    */
   private static void cancelAllNotifications(Context context) {
      NotificationManager mNotificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
      List<Integer> notiIds = AbsAppHelper.getSessionData()
            .getApkDloadServiceNotificationIdsNullSafe();
      for (Integer nid : notiIds) {
         mNotificationManager.cancel(nid.intValue());
      }
   }

   private static void deleteAllCacheFiles(Context context) {
      // listFiles returns null when the directory is missing or cannot be read, hence the check
      // below.
      File[] files = AppUtil.getExternalStorageDirectoryForApp(context).listFiles();
      if (files != null) {
         for (File file : files) {
            // Both the prefix and the .apk suffix must match, so other files in the directory are
            // kept.
            if (file.getName().startsWith(FILE_PREFIX) && file.getName().endsWith(".apk")) {
               file.delete();
            }
         }
      }
   }
   
   public ApkDloadIntentService() {
      super(SERVICE_NAME);
   }

   /**
    * Example: app id 42 gives "apkdis6527_42.apk"; a null id throws NullPointerException from
    * toString.
    */
   public static String getCacheFileNameWithType(Long androidAppId) {
      return ApkDloadIntentService.FILE_PREFIX + androidAppId.toString() + ".apk";
   }

   /**
    * Ids of requests currently being handled; onHandleIntent adds an id before downloading and
    * removes it at the end.
    */
   public final static List<Integer> processingId = new ArrayList<Integer>();

   @Override
   protected void onHandleIntent(Intent intent) {
      // The app id is passed as the "arg0" extra
      Long androidAppId = intent.getLongExtra("arg0", -1);
      // Long.hashCode XORs the high and low 32 bits of the millisecond time, so requests handled
      // in different milliseconds normally get different notification ids.
      int notiId = (new Long(System.currentTimeMillis())).hashCode();
      String fileName = getCacheFileNameWithType(androidAppId); 
      
      // A missing extra defaults to -1, so it lands here together with any id of zero or less; the
      // error branch still posts a notification titled "apkdis6527_-1.apk" for a missing id.
      if (androidAppId > 0) {
         // An id already in the list is skipped without any notification.
         if (!processingId.contains(notiId)) {
            processingId.add(notiId);
            try {
               // Recording the id after posting lets cleanApkDloadService cancel this notification
               // later.
               notifyPending(notiId,fileName);
               AbsAppHelper.getSessionData()
                     .getApkDloadServiceNotificationIdsNullSafe().add(notiId);
               SmsAndroidAppRS wrs = new SmsAndroidAppRS(getApplicationContext());
               // Get the requested build and store it in file
               File apkFile = wrs.getNewAvailableBuild(androidAppId,
                     getApplicationContext(), fileName);
               // Notify a path to saved apk file
               if (apkFile.length() > 0) {
                  // Uri.fromFile yields a file: URI that notifyReady puts into its ACTION_VIEW
                  // intent.
                  notifyReady(notiId,fileName,Uri.fromFile(apkFile));
               } else {
                  // File.length returns 0 for a missing file too, so a file that was never written
                  // also ends here.
                  notifyError(notiId,fileName,"Download failed.  The app install file is empty.");
               }
            } catch (Exception e) {
               // Any exception, including a null apkFile, replaces the pending notification with a
               // generic error under the same id.
               Log.e(LOG_TAG, e.getMessage(), e);
               notifyError(notiId,fileName,"Download failed. Internal Error.");
            }

         }
      } else {
         Log.e(LOG_TAG, "Could not download app.  androidAppId is undefined");
         notifyError(notiId,fileName,"Could not download app.");
      }

      // release the notification id once it has been processed
      if (processingId.indexOf(notiId) != -1) {
         // Removal goes by index because remove(notiId) would resolve to the remove(int index)
         // overload, not remove(Object).
         processingId.remove(processingId.indexOf(notiId));
      }
   }

   /**
    * The ongoing flag keeps this notification from being cleared by the user until notifyReady or
    * notifyError posts over it with the same id.
    */
   private void notifyPending(int notiId, String fileName) {
      NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      int icon = R.drawable.alc_icon_install_48;

      long when = System.currentTimeMillis();

      Notification notification = new Notification(icon, "", when);

      // Keep the notification while the download is in progress
      notification.flags |= Notification.FLAG_ONGOING_EVENT;

      Context context = getApplicationContext();

      CharSequence contentTitle = fileName;
      CharSequence contentText = "Downloading...";

      // Register null intents in pending
      Intent notificationIntent = null;
      PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

      notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

      // Cancelling and then notifying with the same id replaces whatever notification this request
      // showed before.
      mNotificationManager.cancel(notiId);
      mNotificationManager.notify(notiId, notification);
   }

   /**
    * Auto-cancel dismisses the notification once it is tapped; errorMsg becomes its content text.
    */
   private void notifyError(int notiId, String fileName, String errorMsg) {
      NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      int icon = R.drawable.alc_icon_install_48;

      long when = System.currentTimeMillis();

      Notification notification = new Notification(icon, "", when);

      // Hide the notification after its selected
      notification.flags |= Notification.FLAG_AUTO_CANCEL;

      Context context = getApplicationContext();

      CharSequence contentTitle = fileName;
      CharSequence contentText = errorMsg;

      // Register null intents in pending
      Intent notificationIntent = null;
      PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

      notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

      mNotificationManager.cancel(notiId);
      mNotificationManager.notify(notiId, notification);
   }

   /**
    * Tapping opens fileUri with the package archive MIME type, which Android hands to its package
    * installer; auto-cancel then removes the notification.
    */
   private void notifyReady(int notiId, String fileName, Uri fileUri) {
      NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      int icon = R.drawable.alc_icon_install_48;

      long when = System.currentTimeMillis();

      Notification notification = new Notification(icon, "App ready to install", when);

      // Hide the notification after its selected
      notification.flags |= Notification.FLAG_AUTO_CANCEL;

      Context context = getApplicationContext();

      CharSequence contentTitle = fileName;
      CharSequence contentText = "Download completed";

      // Register pending intent to open file
      Intent notificationIntent = new Intent();
      notificationIntent.setAction(Intent.ACTION_VIEW);
      notificationIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
      PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

      notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

      mNotificationManager.cancel(notiId);
      mNotificationManager.notify(notiId, notification);
   }

}
