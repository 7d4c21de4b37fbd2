package com.tellanor.sehcalc.db.model;

/**
 * Model for one stored canvass block: the server's id (ssId) and the raw server response (data), kept
 * so it can be parsed again. Both ids start at -1, meaning "no id yet".
 */
public class CanvassBlock extends DbObject {

	private long id;
	private Long ssId;
	private String data;

	public CanvassBlock() {
		id = -1l;
		ssId = -1l;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getSsId() {
		return ssId;
	}

	public void setSsId(Long ssId) {
		this.ssId = ssId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
