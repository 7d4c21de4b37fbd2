package com.tellanor.sehcalc.db.model;

/**
 * Model for one stored user: the server's id (ssId) and the raw server response (data), kept so it
 * can be parsed again. Both ids start at -1, meaning "no id yet".
 */
public class User extends DbObject {

	private long id;
	private Long ssId;
	private String data;

	/**
	 * Builds a placeholder that holds only the id. It is flagged lazy so callers know the other
	 * fields have not been loaded.
	 */
	public static User newLazyInstance(long id) {
		User obj = new User();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}

	public User() {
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

	public void setSsId(long ssId) {
		this.ssId = ssId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
