/*
 * Serializable web feed record: an id starting at -1, plus a name, a source url and the fetched
 * content, each starting as an empty string.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Field names are AppWebFeedConstants' FIELD_ values. content holds the feed as fetched from url.
 */
public class AppWebFeedDTO implements Serializable {

	private static final long serialVersionUID = 7820912355321866086L;

	private Long id = -1L;
	private String name = "";
	private String url = "";
	private String content = "";

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The only field without a getter here; it is stored as given, null included.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
