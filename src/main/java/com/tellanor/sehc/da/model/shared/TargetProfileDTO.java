package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * A canvass target with its contact data, address and canvass note. TargetProfileConstants names
 * its fields. id is the server's id and aid the device's own id; both start at -1, and the
 * strings start empty so that the XML serializer never writes null text.
 */
public class TargetProfileDTO implements Serializable {

	private static final long serialVersionUID = 4764711594867788114L;

	private Long id;
	private Long aid;
	private String name;
	private String phoneNumber;
	private String email;
	private AddressDTO address;
	private TargetProfileCanvassNoteDTO canvassNote;

	public TargetProfileDTO() {
		this.id = -1L;
		this.aid = -1L;
		this.name = "";
		this.phoneNumber = "";
		this.email = "";
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public AddressDTO getAddress() {
		return address;
	}

	public void setAddress(AddressDTO address) {
		this.address = address;
	}

	public TargetProfileCanvassNoteDTO getCanvassNote() {
		return canvassNote;
	}

	public void setCanvassNote(TargetProfileCanvassNoteDTO canvassNote) {
		this.canvassNote = canvassNote;
	}

}
