package com.beldaro.alc.model;

/**
 * Carries what AsyncTask.doInBackground produced to onPostExecute: a result, an error, or both,
 * with an optional result code chosen by the caller (0 when not given).
 */
public class AsyncTaskResult<T> {
	private int rsltCode;
	private T result;
	private Exception error;

	public AsyncTaskResult() {
	}

	public AsyncTaskResult(T result) {
		this.result = result;
	}

	public AsyncTaskResult(Exception error) {
		this.error = error;
	}

	public AsyncTaskResult(T result, Exception error) {
		this.result = result;
		this.error = error;
	}

	public AsyncTaskResult(int rsltCode, T result, Exception error) {
		this.rsltCode = rsltCode;
		this.result = result;
		this.error = error;
	}

	public int getRsltCode() {
		return rsltCode;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public Exception getError() {
		return error;
	}

	public void setError(Exception error) {
		this.error = error;
	}
}
