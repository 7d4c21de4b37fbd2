/*
 * Android-specific calls on top of the app REST methods, both under
 * /smobserv/rest-srv/androidApp/app/{id}/. One streams a build from the server into a file in the
 * app's external storage directory and returns that file. The other reads the upgrade URL text
 * through the shared SmsRS.execute path. Every checked failure is rethrown as a RuntimeException.
 */
package com.beldaro.smob.android.net;

import android.content.Context;

import com.beldaro.alc.app.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.BasicResponseHandler;

public class SmsAndroidAppRS extends BaseSmsAppRS {

    public SmsAndroidAppRS(Context ctx) {
        super(ctx);
    }

    public File getNewAvailableBuild(long androidAppId, Context anyContext, String cacheFileName) {
        try {
            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/androidApp/app/" + androidAppId + "/newAvailableBuild", null, null).toString();
            
            // The download uses a plain URLConnection, not the SmsRS HttpClient path, so it gets
            // neither that path's request logging nor its single retry on 401.
            URL u = new URL(reqUrl);
            URLConnection uc = u.openConnection();
            InputStream is = uc.getInputStream();
            try {
                BufferedInputStream bis = new BufferedInputStream(is);
                
                File cacheFile = new File(AppUtil.getExternalStorageDirectoryForApp(anyContext), cacheFileName);
                // createNewFile does nothing if the file already exists; the FileOutputStream
                // below then truncates it, so an earlier download under the same name is
                // overwritten.
                cacheFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(cacheFile);
                try {
                    // Copies in 128-byte chunks; write uses count because the last read may fill
                    // only part of the buffer.
                    byte baf[] = new byte[128];
                    int count;
                    while ((count = bis.read(baf)) != -1) {
                        fos.write(baf, 0, count);
                    }
                } finally {
                    fos.close();
                }
                
                return cacheFile;
            } finally {
                is.close();
            }
        } catch (ClientProtocolException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
    
    public String getBuildUpgradeUrl(long appId, Context anyContext) {
        try {
            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv/androidApp/app/" + appId + "/upgrade/url", null, null).toString();
            
            HttpGet httpGet = new HttpGet();
            httpGet.setURI(new URI(reqUrl));
            HttpResponse resp = this.execute(httpGet);
            // BasicResponseHandler returns the body for a status below 300 and throws
            // HttpResponseException otherwise, which lands in the IOException catch below.
            String respStr = new BasicResponseHandler().handleResponse(resp);
            return respStr;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
