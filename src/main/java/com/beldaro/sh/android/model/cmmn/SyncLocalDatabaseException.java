package com.beldaro.sh.android.model.cmmn;

/**
 * General purpose exception for synchronizing the local database.
 */
public class SyncLocalDatabaseException extends Exception {
	private static final long serialVersionUID = 6972862067761594094L;

	/**
	 * Wraps an underlying failure so its cause stays attached.
	 */
	public SyncLocalDatabaseException(String msg) {
		super(msg);
	}

	public SyncLocalDatabaseException(Exception e) {
		super(e);
	}
}
