/*
 * Stores the raw login response XML in one private app file, reads it back through
 * LoginResultXmlParser, and turns the parsed LoginResult into CdaCredentials. writeLoginResult
 * must have run for readLoginResult or getStoredCredentials to return non-null, and
 * deleteLoginResult removes the file so that later reads return null again.
 */
package com.beldaro.cda.android.storage;

import android.content.Context;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.parser.xml.LoginResultXmlParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class LoginResultFileHelper {

	public static final String LOGIN_RESP_FILE = "cdars_login_resp";

	/*
	 * Constructors
	 */

	/**
	 * @param context Provides access to private application storage.
	 */
	public LoginResultFileHelper(Context context) {
		this.context = context;
	}

	/*
	 * Public Methods
	 */

	public void writeLoginResult(String xml) {
		try {
			// MODE_PRIVATE replaces any earlier content, so each write leaves only the latest
			// response; the string is encoded with the platform default charset.
			FileOutputStream fos = context.openFileOutput(LOGIN_RESP_FILE, Context.MODE_PRIVATE);
			try {
				fos.write(xml.getBytes());
			} finally {
				fos.close();
			}
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public LoginResult readLoginResult() {
		LoginResult parsed = null;
		try {
			FileInputStream fis = context.openFileInput(LOGIN_RESP_FILE);
			try {
				parsed = new LoginResultXmlParser(fis).parse();
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			// Absence of file is normal...
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// Stays null when the file is missing, so callers get null instead of an exception.
		return parsed;
	}

	public boolean deleteLoginResult() {
		// Returns false when no file existed.
		return context.deleteFile(LOGIN_RESP_FILE);
	}

	public CdaCredentials getStoredCredentials() {
		LoginResult lr = readLoginResult();
		CdaCredentials c = toCredentials(lr);
		return c;
	}

	public CdaCredentials toCredentials(LoginResult lr) {
		CdaCredentials ret = null;
		if(lr != null) {
			// User name and password come from the stored response, while the activation code is
			// read from the shared CdaAppData singleton at call time, not from the file.
			ret = new CdaCredentials(lr.getUserName(), lr.getPwde(), true, CdaAppData.instance.getActivationCode());
		}
		return ret;
	}

	/*
	 * Fields
	 */

	private Context context;

}
