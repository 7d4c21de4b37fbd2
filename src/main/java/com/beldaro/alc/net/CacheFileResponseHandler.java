/*
 * Streams the body of an HTTP response into a named file under the app's cache directory and
 * returns that file.
 */
package com.beldaro.alc.net;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

/**
 * Used to return a File which was constructed from a http get call that return a file to be downloaded.
 */
public class CacheFileResponseHandler implements ResponseHandler<File> {

	private Context context;
	private String cacheFileName;

	public CacheFileResponseHandler(Context context, String cacheFileName) {
		this.context = context;
		this.cacheFileName = cacheFileName;
	}

	@Override
	public File handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
		File result = new File(context.getCacheDir(), cacheFileName);
		// An existing file is kept here, but the stream opened next truncates it, so a repeat
		// download overwrites it.
		result.createNewFile();
		FileOutputStream fos = new FileOutputStream(result);
		try {
			// Each write uses only the count just read, so the last partial chunk adds no stale
			// bytes.
			byte[] buffer = new byte[128];
			InputStream is = response.getEntity().getContent();
			try {
				int count;
				while ((count = is.read(buffer)) != -1) {
				  fos.write(buffer, 0, count);
				}
			} finally {
				is.close();
			}
		} finally {
			// The outer finally releases the file even if reading the entity fails.
			fos.close();
		}
		return result;
	}
}
