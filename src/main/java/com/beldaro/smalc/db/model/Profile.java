/*
 * Holds one profile row (id, name, website) plus four child collections of phone numbers, emails,
 * descriptions and addresses that are filled on demand. Cols and the identity projection map feed
 * the query builders in the DB-operation classes. init fills the chosen child collections by
 * asking each child's DbOperations singleton for rows with this profile's id, so the id must be
 * set first.
 */
package com.beldaro.smalc.db.model;

import android.content.Context;
import android.provider.BaseColumns;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Profile extends DbObject {

	public enum OutriggerAttribute { PHONE_NUMBER, EMAIL, DESCRIPTION, ADDRESS }
	
	private Long id;
	private String name;
	private String website;
	/**
	 * The child sets start empty, so getters return non-null until a setter or init replaces them
	 * with whatever set the caller or findByProfile supplies.
	 */
	private Set<ProfilePhoneNumber> profilePhoneNumbers = new LinkedHashSet<ProfilePhoneNumber>();
	private Set<ProfileAddress> profileAddresses = new LinkedHashSet<ProfileAddress>();
	private Set<ProfileDescription> profileDescriptions = new LinkedHashSet<ProfileDescription>();
	private Set<ProfileEmail> profileEmails = new LinkedHashSet<ProfileEmail>();
	
	public Profile() {}
	
	/**
	 * Maps each column to itself; given this map and a null projection, SQLiteQueryBuilder selects
	 * exactly these three columns.
	 */
	public static HashMap<String, String> getProjectMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		
		projectionMap.put(Cols.PROFILE_ID, Cols.PROFILE_ID);
		projectionMap.put(Cols.NAME, Cols.NAME);
		projectionMap.put(Cols.WEBSITE, Cols.WEBSITE);
		
		return projectionMap;
	}
		
	/**
	 * Returns a Profile carrying only its id with the lazy-load flag set, for rows that refer to a
	 * profile by id alone.
	 */
	public static Profile newLazyInstance(Long id) {
		Profile profile = new Profile();
		profile.setId(id);
		profile.setLazyLoad(true);
		return profile;
	}
	
	public static void init(Profile profile, Context context, OutriggerAttribute... attrList) {
		//Multiple calls to this method for a profile instance simply replace
		//the previous values.
		
		if (attrList != null) { 
			// A null or empty argument list loads nothing; a value given twice queries twice, the
			// second result replacing the first. For ADDRESS the id must be non-null because the
			// lookup calls longValue on it.
			for (OutriggerAttribute attr : attrList) {
				if (attr.equals(OutriggerAttribute.PHONE_NUMBER)) {
					Set<ProfilePhoneNumber> set =
						ProfilePhoneNumberDbOperations.getInstance().
						findByProfile(context, profile.getId());
					profile.setProfilePhoneNumbers(set);
				} else if (attr.equals(OutriggerAttribute.EMAIL)) {
					Set<ProfileEmail> set =
						ProfileEmailDbOperations.getInstance().
						findByProfile(context, profile.getId());
					profile.setProfileEmails(set);
				} else if (attr.equals(OutriggerAttribute.DESCRIPTION)) {
					Set<ProfileDescription> set =
						ProfileDescriptionDbOperations.getInstance().
						findByProfile(context, profile.getId());
					profile.setProfileDescriptions(set);
				} else if (attr.equals(OutriggerAttribute.ADDRESS)) {
					Set<ProfileAddress> set =
						ProfileAddressDbOperations.getInstance().
						findByProfile(context, profile.getId());
					profile.setProfileAddresses(set);
				}
			}
		}
	}
	
	public Long getId() { return this.id; }
	public void setId(Long id) { this.id = id; }
	/**
	 * Parses a decimal string, e.g. "42" becomes 42; a null or non-numeric string throws
	 * NumberFormatException.
	 */
	public void setId(String id) { this.id = Long.parseLong(id); }
	
	public String getName() { return this.name; }
	public void setName(String name) { this.name = name; }
	
	public String getWebsite() { return this.website; }
	public void setWebsite(String website) { this.website = website; }
	
	public void setProfileAddresses(Set<ProfileAddress> profileAddresses) { this.profileAddresses = profileAddresses; }
	public Set<ProfileAddress> getProfileAddresses() { return this.profileAddresses; }
	
	public Set<ProfilePhoneNumber> getProfilePhoneNumbers() {
		return profilePhoneNumbers;
	}

	public void setProfilePhoneNumbers(Set<ProfilePhoneNumber> profilePhoneNumbers) {
		this.profilePhoneNumbers = profilePhoneNumbers;
	}

	public Set<ProfileDescription> getProfileDescriptions() {
		return profileDescriptions;
	}

	public void setProfileDescriptions(Set<ProfileDescription> profileDescriptions) {
		this.profileDescriptions = profileDescriptions;
	}

	public Set<ProfileEmail> getProfileEmails() {
		return profileEmails;
	}

	public void setProfileEmails(Set<ProfileEmail> profileEmails) {
		this.profileEmails = profileEmails;
	}

	/**
	 * Implementing BaseColumns also brings in _ID and _COUNT, which the projection map leaves out.
	 */
	public static final class Cols implements BaseColumns {
		public static final String PROFILE_ID = "profile_id";
		public static final String NAME = "name";
		public static final String WEBSITE = "website";
	}
}
