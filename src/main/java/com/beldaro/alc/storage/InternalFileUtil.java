package com.beldaro.alc.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class InternalFileUtil {
	/**
	 * Creates a new file in internal storage and writes contents to it.
	 * 
	 * @param ctx context
	 * @param path path
	 * @param text text to write
	 * @param encoding encoding, null to use default
	 */
	public static void write(Context ctx, String path, String text, String encoding) {
		try {
			// MODE_PRIVATE replaces any existing file of that name; path must be a bare file name
			// inside the app's files directory.
			FileOutputStream fos = ctx.openFileOutput(path, Context.MODE_PRIVATE);
			try {
			// A null or empty encoding falls back to the platform default charset; an unknown name
			// throws, wrapped as RuntimeException.
			if (null == encoding || 0 == encoding.length()) {
				fos.write(text.getBytes());
			} else {
				fos.write(text.getBytes(encoding));
			}
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reads contents of an internal storage file.
	 * 
	 * @param ctx context
	 * @param path path
	 * @param encoding encoding, null to use default
	 * @return text or null if file not found
	 */
	public static String read(Context ctx, String path, String encoding) {
		try {
			String contents = null;
			try {
				FileInputStream fin = ctx.openFileInput(path);
				try {
				InputStreamReader isr;
				if (null == encoding || 0 == encoding.length()) {
					isr = new InputStreamReader(fin);
				} else {
					isr = new InputStreamReader(fin, encoding);
				}										
				Reader in = new BufferedReader(isr);
				int ch;
				StringBuffer sb = new StringBuffer();
				while ((ch = in.read()) > -1) {
					sb.append((char)ch);
				}
				contents = sb.toString();
				in.close();
				isr.close();
				} finally {
					fin.close();
				}
			} catch (FileNotFoundException e) {
				// A missing file yields null, so callers can tell it apart from an existing empty
				// file, which yields "".
				contents = null;
			}
			return contents;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void copy(byte[] src, File dst) {
		try {
			InputStream in = new ByteArrayInputStream(src);
			// Overwrites dst; an empty src leaves an empty file.
			OutputStream out = new FileOutputStream(dst);
			try {
			byte[] buf = new byte[1024];
			int len;
			while((len = in.read(buf)) > 0){
				out.write(buf, 0, len);
			}
			in.close();
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Recursively delete directory contents and the directory itself.
	 * @param f file or directory to delete
	 * @return true if this file or directory was deleted, false otherwise
	 */
	public static boolean del(File f) {
		if(f.isDirectory()) {
		    // Children go first because a directory is deleted only once empty. Their results are
		    // ignored; the return value reflects f alone.
		    for (File child : f.listFiles()) {
		        del(child);
		    }
		}
	    return f.delete();
	}
}
