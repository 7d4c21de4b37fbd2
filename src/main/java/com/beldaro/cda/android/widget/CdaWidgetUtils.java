/*
 * Downloads an image over an authenticated connection to the cda_rs server and decodes it into a
 * Drawable.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaRsDefaultProxy;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class CdaWidgetUtils extends WidgetUtils {

	private static final String LOG_TAG = "cda.CdaWidgetUtils";

	/*
	 * Secure Image Getter Methods
	 */

	public static Drawable getSecureDrawable(Context context, String url) throws FailedLoginException {
		Drawable result = null;
		try {
			HttpGet httpGet = new HttpGet(url);
			// A new proxy is built for each call, using the credentials CdaAppData holds for this
			// context and the scheme, host and port from resources.
			CdaRsDefaultProxy proxy = new CdaRsDefaultProxy(context, CdaAppData.instance.getCredentials(context),
					context.getResources().getString(R.string.cda_rs_scheme), context.getResources().getString(
							R.string.cda_rs_host), context.getResources().getInteger(R.integer.cda_rs_port));
			HttpResponse resp = proxy.execute(httpGet);
			InputStream is = resp.getEntity().getContent();
			result = Drawable.createFromStream(is, "src name");
			is.close();
		} catch (FailedLoginException e) {
			// Login failure goes back to the caller, which can prompt for sign-in; every other
			// error is only logged and yields a null result.
			throw e;
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error getting bitmap", e);
		}
		return result;
	}
}
