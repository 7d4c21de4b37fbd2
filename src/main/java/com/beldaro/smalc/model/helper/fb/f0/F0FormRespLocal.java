package com.beldaro.smalc.model.helper.fb.f0;

import java.util.Date;

//--Bean----------------------------------

/**
 * A form response saved on the device; Cache0F0FormRespLocalHelper stores it as a
 * Cache0F0FormRespLocal row with the data as XML.
 */
public class F0FormRespLocal {

	//--Members---------------------------

	/**
	 * -1 until the response is stored; Cache0F0FormRespLocalHelper then copies the row id back.
	 */
	private Long id = -1L;
	private String groupId;
	private Long formId;
	private String name;
	private Date dateModified;
	private F0FormRespLocalData data;

	//--Plain Old Getters/Setters---------

	public Long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public Long getFormId() {
		return formId;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}

	public F0FormRespLocalData getData() {
		return data;
	}

	public void setData(F0FormRespLocalData data) {
		this.data = data;
	}

}
