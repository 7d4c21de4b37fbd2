/*
 * Downloads one flat form as a PDF in the background and reports on it through a status-bar
 * notification. onHandleIntent takes a file id and a display name, gets the form's URL from
 * SecureFileSystemRS, and passes that URL to FileSystemRS, which writes a cache file named after
 * the notification id. It then replaces the pending notification with a ready or error one under
 * the same id. The static processingFileId list and the notification id list in CdaAppData are
 * shared with cleanFlatFormDloadService, which stops the service, cancels those notifications and
 * deletes their cache files.
 */
package com.beldaro.cda.android.app.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.FileSystemRS;
import com.beldaro.cda.android.net.SecureFileSystemRS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class FlatFormDloadIntentService  extends IntentService {

    private static final String LOG_TAG = FlatFormDloadIntentService.class.getSimpleName();
    public static final String SERVICE_NAME = FlatFormDloadIntentService.class.getSimpleName();
    public static final String FILE_PREFIX="ffdis";
    /**
     * Ids of files being downloaded. onHandleIntent adds an id before downloading and removes it
     * at the end, so a request for an id already listed is skipped rather than downloaded twice.
     */
    public static final List<Long> processingFileId = new ArrayList<Long>();

    /**
     * Stops the service, then cancels every notification id recorded in CdaAppData and deletes the
     * cache file whose name getCacheFileName derives from each id.
     */
    public static void cleanFlatFormDloadService(Context context){
        Intent intent = new Intent();
        intent.setClass(context, FlatFormDloadIntentService.class);
        context.stopService(intent);
        cancelAllNotifications(context);
        deleteAllCacheFiles(context);
    }

    private static void cancelAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        List<Integer> ids = CdaAppData.instance.getFlatFormDloadServiceNotificationIdsNullSafe();
        for(int id: ids){
            nm.cancel(id);
        }
    }

    private static void deleteAllCacheFiles(Context context) {
        NotificationManager systemService = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        List<Integer> ids = CdaAppData.instance.getFlatFormDloadServiceNotificationIdsNullSafe();
        for(int id : ids){
            // Context.deleteFile works on the app's private files; a name with no file makes it
            // return false, and the loop goes on.
            context.deleteFile(getCacheFileName(id));
        }
    }

    /**
     * For example, id 42 gives "ffdis42.pdf"; ids are hashes and may be negative, so -7 gives
     * "ffdis-7.pdf".
     */
    public static String getCacheFileName(int notificationId) {
        return FILE_PREFIX+String.valueOf(notificationId) +".pdf";
    }

    public FlatFormDloadIntentService() {
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing "arg0" extra yields -1, which fails the fileId>0 test and takes the error
        // branch.
        Long fileId = intent.getLongExtra("arg0", -1L);
        String fileName = intent.getStringExtra("arg1");

        // Long.hashCode XORs the upper 32 bits of the millisecond time into the lower ones, so
        // 0x100000003 gives 1^3 = 2. The result names both the notification and the cache file.
        int notificationId= new Long(System.currentTimeMillis()).hashCode();
        if(fileId>0){
            // An id already in the list means this file is being handled, so this request posts no
            // notification and starts no download.
            if(!processingFileId.contains(fileId)){
                try{
                    processingFileId.add(fileId);

                    String cacheFileName = getCacheFileName(notificationId);
                    notifyFilePending(notificationId, fileName);

                    // The id is recorded so that cleanFlatFormDloadService can later cancel this
                    // notification and delete its file.
                    CdaAppData.instance.getFlatFormDloadServiceNotificationIdsNullSafe().add(notificationId);

                    // The URL lookup and the download use separate RS clients built with the same
                    // credentials and proxy class.
                    String urlStr= new SecureFileSystemRS(this,
                            CdaAppData.instance.getCredentials(this),
                            getCdaRsProxyClass()).getFlatFormUrl(fileId,this);

                    File file= new FileSystemRS(this,
                            CdaAppData.instance.getCredentials(this),
                            getCdaRsProxyClass()).getFlatForm(urlStr,
                            cacheFileName, this);

                    notifyFileReady(notificationId, fileName, Uri.fromFile(file));

                }catch(FailedLoginException | FailedActivationException e){
                    notifyFileError(notificationId, fileName,"Download failed. User is not logged in.");

                }catch(HttpResponseException e){
                    notifyFileError(notificationId, fileName, "Download failed. Network error (Response Code " + e.getStatusCode() + ")");

                }catch(AccountLockedException e){
                    notifyFileError(notificationId, fileName, "Download failed. Account requires user attention.");

                }catch(Exception e){
                    Log.e(LOG_TAG,e.getMessage(),e);
                    notifyFileError(notificationId, fileName, "Download failed. Internal Error.");
                }
            }
        }else{
        Log.e(LOG_TAG, "Could not download file.  fileId is undefined");
        notifyFileError(notificationId, fileName, "Could not download file.  File not found.");
    }

        // Runs after success, failure and skipped requests alike, so a later intent for the same
        // file is accepted again.
        int index = processingFileId.indexOf(fileId);
        if (index!=-1){
            processingFileId.remove(index);
        }
}

    private void notifyFilePending(int notificationId, String fileName){
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = R.drawable.alc_icon_pdf_48;
        CharSequence tickerText = "Starting download...";
        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, tickerText, when);

        // FLAG_ONGOING_EVENT keeps this notification in place until notifyFileReady or
        // notifyFileError replaces it.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        Context context = getApplicationContext();
        CharSequence contentTitle = fileName;
        CharSequence contentText = "Downloading...";

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                null,0);

        notification.setLatestEventInfo(context, contentTitle, contentText,
                contentIntent);
        mNotificationManager.cancel(notificationId);
        mNotificationManager.notify(notificationId, notification);
    }

    private void notifyFileError(int notificationId, String fileName, String errorMsg){
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = R.drawable.alc_icon_pdf_48;
        CharSequence tickerText = "Download failed";
        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, tickerText, when);

        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Context context = getApplicationContext();
        CharSequence contentTitle = fileName;
        CharSequence contentText = errorMsg;

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                null,0);

        notification.setLatestEventInfo(context, contentTitle, contentText,
                contentIntent);
        mNotificationManager.cancel(notificationId);
        mNotificationManager.notify(notificationId, notification);
    }

    private void notifyFileReady(int notificationId, String fileName, Uri fileUri){
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = R.drawable.alc_icon_pdf_48;
        CharSequence tickerText = "Download completed";
        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, tickerText, when);

        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Context context = getApplicationContext();
        CharSequence contentTitle = fileName;
        CharSequence contentText = tickerText;

        // Tapping the finished notification fires ACTION_VIEW with the file URI and the PDF MIME
        // type, so an installed PDF viewer opens the download.
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
        notificationIntent.setDataAndType(fileUri,"application/pdf");

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent,0);

        notification.setLatestEventInfo(context, contentTitle, contentText,
                contentIntent);
        mNotificationManager.cancel(notificationId);
        mNotificationManager.notify(notificationId, notification);
    }

    /**
     * Subclasses can override this to give both RS clients a different proxy class.
     */
    protected Class getCdaRsProxyClass(){
        return CdaRsDefaultProxy.class;
    }
}
