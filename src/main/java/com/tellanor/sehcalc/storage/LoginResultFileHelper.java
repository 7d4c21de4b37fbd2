/*
 * Keeps the server's login response on the device as an XML file in the app's private storage and
 * turns it back into objects. writeLoginResult stores the raw text, readLoginResult parses it with
 * LoginResultXmlParser, and deleteLoginResult removes it. getStoredCredentials chains a read with
 * toCredentials, so a missing file yields null credentials.
 */
package com.tellanor.sehcalc.storage;

import android.content.Context;

import com.tellanor.sehc.da.model.shared.LoginResult;
import com.tellanor.sehcalc.net.SehcCredentials;
import com.tellanor.sehcalc.parser.xml.LoginResultXmlParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class LoginResultFileHelper {

	private Context context;
	
	/**
	 * The write, read and delete methods share this fixed file name, so only one login response is
	 * kept at a time.
	 */
	public static final String LOGIN_RESP_FILE = "sehcrs_login_resp";
	
	public LoginResultFileHelper(Context context) {
		this.context = context;
	}
	
	public void writeLoginResult(String xml) {
		FileOutputStream fos = null;
	    try {
			// MODE_PRIVATE replaces any existing file, so each write discards the previous
			// response. getBytes encodes with the platform default charset.
			fos = context.openFileOutput(LOGIN_RESP_FILE, Context.MODE_PRIVATE);
		    fos.write(xml.getBytes());
		    fos.close();
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			// This close covers a failed write; calling close again on a stream that is already
			// closed has no effect.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	public LoginResult readLoginResult() {
		LoginResult result = null;
		FileInputStream fis = null;
		
	    try {
			fis = context.openFileInput(LOGIN_RESP_FILE);
		    LoginResultXmlParser parser = new LoginResultXmlParser(fis);
		    result = parser.parse();
		    fis.close();
		} catch (FileNotFoundException e) {
			// No stored file means no remembered login, which is reported as null rather than as
			// an error.
			result = null;
		} catch (IOException e) {
			// Other read failures are rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
	    
	    return result;
	}
	
	public boolean deleteLoginResult() {
		// Returns false when no file was removed, for example when none existed.
		return context.deleteFile(LOGIN_RESP_FILE);
	}
	
	public SehcCredentials getStoredCredentials() {
		LoginResult loginResult = readLoginResult();
		SehcCredentials credentials = toCredentials(loginResult);
		return credentials;
	}
	
	public SehcCredentials toCredentials(LoginResult loginResult) {
		SehcCredentials credentials = null;
		
		if (loginResult != null) {
			// A null login result gives null credentials; otherwise the user name and pwde are
			// passed with the flag fixed to true.
			credentials = new SehcCredentials(loginResult.getUserName(), loginResult.getPwde(), true);
		}
		
		return credentials;
	}
}
