package com.beldaro.alc.parser;

import java.io.InputStream;

/**
 * Turns the XML read from an input stream into a T. The stream is given at construction or
 * through setInputStream before parse is called.
 */
public abstract class AbstractParser<T> {

	private InputStream inputStream;

	public AbstractParser() {
	}

	public AbstractParser(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public abstract T parse();

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

}
