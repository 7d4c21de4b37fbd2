/*
 * Saves a LoginResult as Gson JSON in one private file and restores it; fromFile returns null
 * after del() or before any toFile call.
 */
package com.beldaro.cda.android.storage;

import android.content.Context;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.storage.InternalFileUtil;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.client.HttpResponseException;

public class LoginRsltFileHlpr {
	
	//========
	// Fields
	//========
	
	private Context ctx;
	
	//========
	// Consts
	//========
	
	public static final String FILE_NM = "LoginRslt.json";
	
	//=============
	// Constructor
	//=============

	public LoginRsltFileHlpr(Context ctx){
		this.ctx = ctx;
	}
	
	//==========
	// Methods
	//==========
	
	public void toFile(LoginResult obj){
		try {
			FileOutputStream fos = ctx.openFileOutput(FILE_NM, Context.MODE_PRIVATE);
			try {
				// Overwrites the whole file; a null obj is written by Gson as the JSON literal
				// null, which fromFile parses back to null.
				fos.write(new Gson().toJson(obj).getBytes());
			} finally {
				fos.close();
			}
		} catch (HttpResponseException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public LoginResult fromFile() {
		LoginResult ret = null;
		try {
			// Opening this stream is the existence check: a missing file raises
			// FileNotFoundException here, before InternalFileUtil is reached, and fromFile then
			// returns null.
			FileInputStream fis = ctx.openFileInput(FILE_NM);
			try {
			
			//0 read the file
			String json = InternalFileUtil.read(ctx, FILE_NM, null);
			
			//1 parse to obj
			ret = new Gson().fromJson(json, LoginResult.class);
			
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			// Absence of file is normal...
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return ret;
	}

	public boolean del() {
		// False if there was nothing to delete.
		return ctx.deleteFile(FILE_NM);
	}
	
	
}
