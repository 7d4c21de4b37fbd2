/*
 * Fetches URL strings, version strings and paged file listings from the server's fs endpoints, and
 * saves downloaded content into app-private storage. Each metadata method builds a URL from the
 * inherited scheme, host and port with the credentials in the query, logs only the path, and sends
 * a GET through the proxy-based one-argument execute. It then decodes the XML body into a DTO with
 * the shared CdaRsXStream instance. The three paged listings share addParams for their query.
 * getFlatForm and getFile instead read a given URL over a plain URLConnection, outside both the
 * proxy and HttpClient.
 */
package com.beldaro.cda.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.StringRespDTO;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.rsclient.xstream.CdaRsXStream;
import com.beldaro.common.model.shared.BasicRespDTO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;

public class FileSystemRS extends CdaRS {
	private static final String LOG_TAG = LogUtil.makeLogTag(FileSystemRS.class);

	public FileSystemRS(final Context context, final CdaCredentials crdntls, final Class<? extends CdaRsProxy> cdaRsProxyCls) {
		super(context, crdntls, cdaRsProxyCls);
	}
	
	/**
	 * Streams the URL's content into a private file named localFName, replacing any file of that
	 * name, and returns it via getFileStreamPath. No credentials or proxy are added, so the URL
	 * must be fetchable as is; any I/O failure becomes RuntimeException.
	 */
	public File getFlatForm(final String urlString, final String localFName, final Context context) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		try {
		      URL url = new URL(urlString);
		 
		      URLConnection ucon = url.openConnection();
		      InputStream is = ucon.getInputStream();
		      try {
		      BufferedInputStream bis = new BufferedInputStream(is);

		      /*
		       * Read bytes to the Buffer until there is nothing more to read(-1).
		       */
		      	
		      
		      FileOutputStream fos = context.openFileOutput(localFName, Context.MODE_PRIVATE);
		      try {

		      // Each read copies at most 128 bytes until read returns -1; e.g. a 300-byte body
		      // needs at least three writes, the last of 44 bytes when the first two are full.
		      byte[] baf = new byte[128];
		      
		      int current = 0;
		      while ((current = bis.read(baf)) != -1) {
		         fos.write(baf, 0, current);
		      }

		      } finally {
		         // The nested finally blocks close the file first and then the connection's
		         // stream, both even when the copy throws.
		         fos.close();
		      }
		      } finally {
		         is.close();
		      }
		      return context.getFileStreamPath(localFName);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For fileId 42 the path is /cdars/rest-srv/fs/flatForm/42/url with u and ep in the query;
	 * fileId must be non-null because its toString is called.
	 */
	public BasicRespDTO<String> getFlatFormUrl(final Long fileId, final String userName,
			final String pwde) {
		// URLEncodedUtils.format encodes every value as UTF-8, so a name containing spaces or &
		// arrives intact.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("u", userName));
			params.add(new BasicNameValuePair("ep", pwde));
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/flatForm/" + fileId.toString() + "/url",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				// the query carries the credentials, so only the path part is logged
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			// The one-argument proxy execute throws HttpResponseException for any status other
			// than 200; being an IOException, it ends up wrapped by the last catch, so callers see
			// no checked exceptions.
			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			// The cast checks only the raw BasicRespDTO type; the String element type goes
			// unchecked until a caller reads the value.
			final BasicRespDTO<String> rslt = (BasicRespDTO<String>) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same flow as getFlatFormUrl, against /fs/file/{id}/url.
	 */
	public BasicRespDTO<String> getFileUrl(final Long fileId, final String userName,
			final String pwde) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("u", userName));
			params.add(new BasicNameValuePair("ep", pwde));
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/file/" + fileId.toString() + "/url",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final BasicRespDTO<String> rslt = (BasicRespDTO<String>) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * For fileId 7 the path is /cdars/rest-srv/fs/file/7/ver. The StringRespDTO cast is fully
	 * checked, so a different document type throws ClassCastException, which none of the catches
	 * below handles.
	 */
	public StringRespDTO getFileVer(final Long fileId, final String userName,
			final String pwde) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("u", userName));
			params.add(new BasicNameValuePair("ep", pwde));
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/file/" + fileId.toString() + "/ver",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final StringRespDTO rslt = (StringRespDTO) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as getFileVer, against /fs/mblF0FormResp/{id}/ver.
	 */
	public StringRespDTO getMblF0FormRespVer(final Long fileId, final String userName,
			final String pwde) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("u", userName));
			params.add(new BasicNameValuePair("ep", pwde));
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/mblF0FormResp/" + fileId.toString() + "/ver",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final StringRespDTO rslt = (StringRespDTO) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same copy as getFlatForm; the bytes land under localFName in the app's private files
	 * directory.
	 */
	public File getFile(final String urlString, final String localFName, final Context context) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		try {
		      URL url = new URL(urlString);
		 
		      URLConnection ucon = url.openConnection();
		      InputStream is = ucon.getInputStream();
		      try {
		      BufferedInputStream bis = new BufferedInputStream(is);

		      /*
		       * Read bytes to the Buffer until there is nothing more to read(-1).
		       */
		      	
		      
		      FileOutputStream fos = context.openFileOutput(localFName, Context.MODE_PRIVATE);
		      try {

		      byte[] baf = new byte[128];
		      
		      int current = 0;
		      while ((current = bis.read(baf)) != -1) {
		         fos.write(baf, 0, current);
		      }

		      } finally {
		         fos.close();
		      }
		      } finally {
		         is.close();
		      }
		      return context.getFileStreamPath(localFName);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches one page of results; addParams builds the query, so profileId must be non-null, and
	 * the decoded DTO gets the same raw-type-only cast.
	 */
	public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getShrdCerts(final String userName, final String pwde, final String fsrchFileName, final Long profileId, final int pagingOffset, final int pagingLimit) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			addParams(params, userName, pwde, profileId, fsrchFileName, pagingOffset, pagingLimit);
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/getShrdCerts",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = (BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same flow as getShrdCerts, against /fs/getShrdFiles.
	 */
	public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getShrdFiles(final String userName, final String pwde, final String fsrchFileName, final Long profileId, final int pagingOffset, final int pagingLimit) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			addParams(params, userName, pwde, profileId, fsrchFileName, pagingOffset, pagingLimit);
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/getShrdFiles",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = (BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same flow as getShrdCerts, against /fs/getShrdIdCards.
	 */
	public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getShrdIdCards(final String userName, final String pwde, final String fsrchFileName, final Long profileId, final int pagingOffset, final int pagingLimit) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			addParams(params, userName, pwde, profileId, fsrchFileName, pagingOffset, pagingLimit);
			final String reqUrl = URIUtils.createURI(this.scheme,
					this.host,
					this.port,
					"/cdars/rest-srv/fs/getShrdIdCards",
					URLEncodedUtils.format(params, "UTF-8"),
					null)
					.toString();

			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, reqUrl.split("\\?")[0]);
			}

			final HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			final HttpResponse resp = execute(httpGet);
			final String rsltStr = new BasicResponseHandler().handleResponse(resp);
			final BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> rslt = (BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>) CdaRsXStream.getInstance().fromXML(rsltStr);

			return rslt;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (FailedLoginException e) {
			throw new RuntimeException(e);
		} catch (FailedActivationException e) {
			throw new RuntimeException(e);
		} catch (AccountLockedException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Appends six pairs to the given list in a fixed order and returns that same list. For
	 * example, offset 20 and limit 10 add pagingOffset=20 and pagingLimit=10 after u, ep, p and
	 * fsrchFileName. A null profileId throws NullPointerException at its toString.
	 */
	private List<NameValuePair> addParams(List<NameValuePair> params, final String username, final String pwde, final Long profileId, final String fsrchFileName, final int pagingOffset, final int pagingLimit) {
		params.add(new BasicNameValuePair("u", username)); //username
		params.add(new BasicNameValuePair("ep", pwde)); //encodedPassword
		params.add(new BasicNameValuePair("p", profileId.toString())); //profileId
		params.add(new BasicNameValuePair("fsrchFileName", fsrchFileName));
		params.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
		params.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
		return params;
	}
	
}
