/*
 * Holds one phone number of a profile, together with its type labels and a text-message flag. The
 * nested Cols class names its columns, and getProjectMap turns those names into the projection map
 * used for queries. Two static helpers work on lists of these objects: one formats them for
 * display, and the other keeps only the entries of a given PhoneNbrType.
 */
package com.beldaro.smalc.db.model;

import android.provider.BaseColumns;

import com.beldaro.smob.model.client.PhoneNbrType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfilePhoneNumber extends DbObject {

	private static final long serialVersionUID = -39808444046804455L;

	/**
	 * Column names of the profile_phone_number table, shared by the model and its database
	 * operations class so the two agree.
	 */
	public static final class Cols implements BaseColumns {
		public static final String PROFILE_PHONE_NUMBER_ID = "profile_phone_number_id";
		public static final String PROFILE_ID = "profile_id";
		public static final String NBR_TYPE = "nbr_type";
		public static final String TYPE = "type";
		public static final String PHONE_NUMBER = "phone_number";
		public static final String ENBL_TXT_MSG = "enbl_txt_msg";
	}

	private Long id;

	private Profile profile;

	private String phoneNumber;

	private boolean enblTxtMsg;

	private String nbrType;

	private String type;

	/**
	 * Maps each column to itself. A query built with this map and no explicit projection selects
	 * all six of these columns.
	 */
	public static HashMap<String, String> getProjectMap() {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put(ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID,
				ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID);
		m.put(ProfilePhoneNumber.Cols.PROFILE_ID, ProfilePhoneNumber.Cols.PROFILE_ID);
		m.put(ProfilePhoneNumber.Cols.PHONE_NUMBER, ProfilePhoneNumber.Cols.PHONE_NUMBER);
		m.put(ProfilePhoneNumber.Cols.NBR_TYPE, ProfilePhoneNumber.Cols.NBR_TYPE);
		m.put(ProfilePhoneNumber.Cols.TYPE, ProfilePhoneNumber.Cols.TYPE);
		m.put(ProfilePhoneNumber.Cols.ENBL_TXT_MSG, ProfilePhoneNumber.Cols.ENBL_TXT_MSG);

		return m;
	}

	/**
	 * Returns an instance with only the ID set, flagged as "lazy load"
	 * 
	 * @param id
	 *            the phone number ID
	 * @return lazy loaded instance
	 */
	public static ProfilePhoneNumber newLazyInstance(Long id) {
		ProfilePhoneNumber obj = new ProfilePhoneNumber();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}

	public static String[] toStringArray(List<ProfilePhoneNumber> profilePhoneNumberList) {
		String[] result;
		// For example, phone number "12345" with type "HOME" becomes "12345 (home)".
		String displayPattern = "{0} ({1})";

		// A null list gives an empty array. A null type inside the list fails at toLowerCase.
		if (profilePhoneNumberList != null) {
			List<String> l = new ArrayList<String>();

			for (ProfilePhoneNumber i : profilePhoneNumberList) {
				l.add(MessageFormat.format(displayPattern, i.getPhoneNumber(), i.getType()
						.toLowerCase()));
			}

			result = l.toArray(new String[l.size()]);
		} else {
			result = new String[0];
		}

		return result;
	}

	public static List<ProfilePhoneNumber> getFilteredList(List<ProfilePhoneNumber> profilePhoneNumberList,
			PhoneNbrType type) {
		List<ProfilePhoneNumber> result;

		// Filtering needs both a list and a type; if either is missing, the input list itself is
		// returned, not a copy.
		if (profilePhoneNumberList != null && type != null) {
			result = new ArrayList<ProfilePhoneNumber>();

			for (ProfilePhoneNumber profilePhoneNumber : profilePhoneNumberList) {
				// Compares the type field, not nbrType, against the enum constant's name(). The
				// match is exact and case-sensitive, and an element whose type is null throws
				// here.
				if (profilePhoneNumber.getType().equals(type.name())) {
					result.add(profilePhoneNumber);
				}
			}
		} else {
			result = profilePhoneNumberList;
		}

		return result;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setId(String id) {
		// Long.parseLong throws NumberFormatException when the text is null or not a plain
		// integer.
		this.id = Long.parseLong(id);
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isEnblTxtMsg() {
		return enblTxtMsg;
	}

	public void setEnblTxtMsg(boolean enblTxtMsg) {
		this.enblTxtMsg = enblTxtMsg;
	}

	public String getNbrType() {
		return nbrType;
	}

	public void setNbrType(String nbrType) {
		this.nbrType = nbrType;
	}
}
