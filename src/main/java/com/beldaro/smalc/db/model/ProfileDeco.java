/*
 * Wraps one Profile and derives display values from its child sets: the main description, first or
 * type-filtered phone numbers, the first email, and whether several exist. Static helpers turn
 * email and phone lists into "value (type)" strings. The instance methods read the profile's sets
 * on each call, so they see whatever init or a setter last stored.
 */
package com.beldaro.smalc.db.model;

import com.beldaro.smalc.bl.helper.IteratorHelper;
import com.beldaro.smob.model.client.PhoneNbrType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProfileDeco {
	private Profile profile;
	
	public ProfileDeco(Profile profile) {
		this.profile = profile;
	}
	
	/**
	 * A null list gives an empty array. Each entry becomes the address plus the lower-cased type,
	 * e.g. A with HOME gives "A (home)"; a null type throws NullPointerException.
	 */
	public static String[] emailListToStringArray(List<ProfileEmail> profileEmailList) {
		String[] strings = new String[0];
		String displayPattern = "{0} ({1})";
		
		if (profileEmailList != null) {
			List<String> list = new ArrayList<String>();
			for (ProfileEmail profileEmail : profileEmailList) {
				list.add(MessageFormat.format(displayPattern,
						profileEmail.getAddress(),
						profileEmail.getType().toLowerCase()));
			}
			
			strings = list.toArray(new String[list.size()]);
		}
		
		return strings;
	}
	
	public static String[] phoneNumberListToStringArray(List<ProfilePhoneNumber> profilePhoneNumberList) {
		return phoneNbrsToStringArray(profilePhoneNumberList, null);
	}
	
	public static String[] phoneNbrsToStringArray(List<ProfilePhoneNumber> prflPhoneNbrs) {
		return phoneNbrsToStringArray(prflPhoneNbrs, null);
	}
	
	/**
	 * Entries whose type is in exclTypes are skipped, and a null exclTypes skips none; the type is
	 * shown as stored, not lower-cased. Both one-argument overloads call this with null.
	 */
	public static String[] phoneNbrsToStringArray(List<ProfilePhoneNumber> prflPhoneNbrs, List<String> exclTypes) {
		String[] strings = new String[0];
		String displayPattern = "{0} ({1})";
		
		if (prflPhoneNbrs != null) {
			List<String> list = new ArrayList<String>();
			for (ProfilePhoneNumber profilePhoneNumber : prflPhoneNbrs) {
				if (exclTypes != null && exclTypes.contains(profilePhoneNumber.getType())) {
					continue;
				}
				
				list.add(MessageFormat.format(displayPattern,
						profilePhoneNumber.getPhoneNumber(),
						profilePhoneNumber.getType()));
			}
			
			strings = list.toArray(new String[list.size()]);
		}
		
		return strings;
	}
	
	/**
	 * Returns the first description flagged main in set iteration order, or null when the set is
	 * null or none is flagged; if several are flagged, the set's order picks one.
	 */
	public ProfileDescription getMainProfileDescription() {
		Set<ProfileDescription> profileDescriptions = this.profile.getProfileDescriptions();
		
		if (profileDescriptions != null) {
			Iterator<ProfileDescription> itr = profileDescriptions.iterator();
			ProfileDescription profileDescObj = null;
			while (itr.hasNext()) {
				profileDescObj = itr.next();
				if (profileDescObj.isMain()) {
					return profileDescObj;
				}
			}
		} else {	
			return null;
		}
		
		return null;
	}

	/**
	 * The phone number set must be non-null, since iterator() is called on it directly.
	 */
	public List<ProfilePhoneNumber> getPhoneNumberObjList() {
		IteratorHelper<ProfilePhoneNumber> iteratorHelper = new IteratorHelper<ProfilePhoneNumber>();
		return iteratorHelper.toList(this.profile.getProfilePhoneNumbers().iterator());
	}

	public ProfilePhoneNumber getFirstPhoneNumberObj() {
		IteratorHelper<ProfilePhoneNumber> iteratorHelper = new IteratorHelper<ProfilePhoneNumber>();
		return iteratorHelper.getFirstItem(this.profile.getProfilePhoneNumbers().iterator());
	}

	public String getFirstPhoneNumber() {
		ProfilePhoneNumber phoneNumber = getFirstPhoneNumberObj();
		
		// No number yields an empty string, not null.
		return phoneNumber != null ? phoneNumber.getPhoneNumber() : "";
	}
	
	public ProfilePhoneNumber getFirstMobilePhoneNumberObj() {
		List<ProfilePhoneNumber> phoneNumberList = this.getPhoneNumberObjList(PhoneNbrType.MOBILE);
		return phoneNumberList.size() > 0 ? phoneNumberList.get(0) : null;
	}

	public List<ProfilePhoneNumber> getPhoneNumberObjList(PhoneNbrType type) {
		return ProfilePhoneNumber.getFilteredList(getPhoneNumberObjList(), type);
	}
	
	/**
	 * True only for two or more numbers of the type: 2 mobiles give true, 1 gives false.
	 */
	public boolean isMultiPhoneNumbers(PhoneNbrType type) {
		List<ProfilePhoneNumber> phoneNumberList = getPhoneNumberObjList(type);
		return phoneNumberList.size() > 1;
	}
	
	public List<ProfileEmail> getEmailList() {		
		IteratorHelper<ProfileEmail> iteratorHelper = new IteratorHelper<ProfileEmail>();
		return iteratorHelper.toList(this.profile.getProfileEmails().iterator());
	}
	
	public ProfileEmail getFirstEmailObj() {
		IteratorHelper<ProfileEmail> iteratorHelper = new IteratorHelper<ProfileEmail>();
		return iteratorHelper.getFirstItem(this.profile.getProfileEmails().iterator());
	}

	public String getFirstEmailAddress() {
		ProfileEmail email = getFirstEmailObj();
		
		return email != null ? email.getAddress() : "";
	}
	
	/**
	 * A null email set counts as not multiple; sizes 0 and 1 give false, 2 or more give true.
	 */
	public boolean isMultiEmails() {
		boolean result = true;
		
		Set<ProfileEmail> profileEmails = this.profile.getProfileEmails();
		if (profileEmails != null) {
			result = profileEmails.size() > 1;
		} else {
			result = false;
		}
		
		return result;
	}
}
