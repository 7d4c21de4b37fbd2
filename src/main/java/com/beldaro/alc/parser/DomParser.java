/*
 * Adapts a NodeParser to the AbstractParser contract: it holds a stream, and parse passes that
 * stream's root element to the node parser.
 */
package com.beldaro.alc.parser;

import java.io.InputStream;

public class DomParser<T> extends AbstractParser<T> {

	protected InputStream inputStream;
	protected NodeParser<T> rootNodeParser;

	/**
	 * The stream starts null, so setInputStream must be called before parse.
	 */
	public DomParser(NodeParser<T> rootNodeParser) {
		this(null, rootNodeParser);
	}

	public DomParser(InputStream inputStream, NodeParser<T> rootNodeParser) {
		this.inputStream = inputStream;
		this.rootNodeParser = rootNodeParser;
	}

	@Override
	public T parse() {
		return DomParserUtils.parse(inputStream, rootNodeParser);
	}

	@Override
	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public InputStream getInputStream() {
		return inputStream;
	}

}
