/*
 * Contract for turning one DOM node into a value of type T.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public interface NodeParser<T> {
	public T parse(Node rootNode);
}
