/*
 * Static helpers that read a profile's phone numbers and email addresses, from either the database
 * model Profile or ProfileDTO, to pick first entries, filter by type or by the text-messaging
 * flag, and build display strings. The typed phone-number queries go through getPhoneNbrObjList,
 * which copies the DTO's set into a list and filters it with getFilteredList.
 */
package com.beldaro.smalc.bl.helper;

import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smob.model.client.PhoneNbrType;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProfileHlpr {

	/**
	 * Keeps only numbers whose text-messaging flag is set, in the order the profile's collection
	 * iterates them; the result is empty, not null, when none qualify.
	 */
	public static List<ProfilePhoneNumber> getTxtMsgNbrs(Profile profile) {
		List<ProfilePhoneNumber> r = new ArrayList<ProfilePhoneNumber>();
		for (Iterator<ProfilePhoneNumber> i = profile.getProfilePhoneNumbers().iterator(); i.hasNext();) {
			ProfilePhoneNumber nbr = (ProfilePhoneNumber) i.next();
			if (nbr.isEnblTxtMsg())
				r.add(nbr);
		}
		return r;
	}

	public static List<ProfilePhoneNbrDTO> getTxtMsgNbrs(ProfileDTO prfl) {
		List<ProfilePhoneNbrDTO> r = new ArrayList<ProfilePhoneNbrDTO>();
		for (Iterator<ProfilePhoneNbrDTO> i = prfl.getProfilePhoneNbrs().iterator(); i.hasNext();) {
			ProfilePhoneNbrDTO nbr = (ProfilePhoneNbrDTO) i.next();
			if (nbr.isEnblTxtMsg())
				r.add(nbr);
		}
		return r;
	}

	/**
	 * True only when the email set is non-null and holds at least two entries; a null set, or one
	 * with zero or one entry, gives false.
	 */
	public static boolean isHasManyEmlAddrs(ProfileDTO prfl) {
		boolean hasMany = true;
		
		Set<ProfileEmailDTO> emails = prfl.getProfileEmails();
		if(emails != null) {
			if(emails.size() <= 1)
				hasMany = false;
		}
		else
			hasMany = false;
		
		return hasMany;
	}

	/**
	 * When getFirstEmlObj gives null, an empty string is returned instead.
	 */
	public static String getFirstEmlAddr(ProfileDTO prfl) {
		ProfileEmailDTO o = getFirstEmlObj(prfl);
		return o != null ? o.getEmail() : "";
	}

	/**
	 * The first email is whatever the set's iterator yields first, so which entry that is depends
	 * on the set's ordering.
	 */
	public static ProfileEmailDTO getFirstEmlObj(ProfileDTO prfl) {
		IteratorHelper<ProfileEmailDTO> iHlpr = new IteratorHelper<ProfileEmailDTO>();
		return iHlpr.getFirstItem(prfl.getProfileEmails().iterator());
	}
	
	
	public static ProfilePhoneNbrDTO getFirstPhoneNbrObj(ProfileDTO prfl) {
		IteratorHelper<ProfilePhoneNbrDTO> iHlpr = new IteratorHelper<ProfilePhoneNbrDTO>();
		return iHlpr.getFirstItem(prfl.getProfilePhoneNbrs().iterator());
	}

	public static String getFirstPhoneNbr(ProfileDTO prfl) {
		ProfilePhoneNbrDTO o = getFirstPhoneNbrObj(prfl);
		return o != null ? o.getPhoneNbr() : "";
	}

  public static ProfilePhoneNbrDTO getFirstMobilePhoneNumberObj(ProfileDTO prfl) {
    ProfilePhoneNbrDTO result = null;
    List<ProfilePhoneNbrDTO> phoneNumberList = getPhoneNbrObjList(prfl, PhoneNbrType.MOBILE);
    if (phoneNumberList.size() > 0) result = phoneNumberList.get(0);
    return result;
  }

  public static List<ProfilePhoneNbrDTO> getPhoneNbrObjList(ProfileDTO prfl, PhoneNbrType type) {
    return getFilteredList(new ArrayList<>(prfl.getProfilePhoneNbrs()), type);
  }

  public static boolean isHasManyPhoneNbrs(ProfileDTO prfl, PhoneNbrType type) {
    boolean result = false;
    List<ProfilePhoneNbrDTO> phoneNumberList = getPhoneNbrObjList(prfl, type);
    if (phoneNumberList.size() > 1) result = true;
    return result;
  }

  /**
   * A null list or null type returns the input list itself, unfiltered; otherwise a new list keeps
   * entries whose stored type string equals the enum constant's name, so MOBILE keeps those typed
   * "MOBILE".
   */
  public static List<ProfilePhoneNbrDTO> getFilteredList(List<ProfilePhoneNbrDTO> list, PhoneNbrType type) {
    List<ProfilePhoneNbrDTO> result;
    if (list == null || type == null) {
      result = list;
    } else {
      result = new ArrayList<>();
      for (ProfilePhoneNbrDTO p : list) {
        if (p.getPhoneNbrType().equals(type.name())) result.add(p);
      }
    }
    return result;
  }

  public static String[] phoneNbrsToStrArray(List<ProfilePhoneNbrDTO> prflPhoneNbrs, List<String> exclTypes) {
    String r[];
    final String displayPattern = "{0} ({1})";
    if (prflPhoneNbrs != null) {
      List<String> l = new ArrayList<String>();
      for (ProfilePhoneNbrDTO i : prflPhoneNbrs)
        if (exclTypes == null || !exclTypes.contains(i.getPhoneNbrType())) l.add(MessageFormat.format(displayPattern, i.getPhoneNbr(), i.getType()));
      r = (String[]) l.toArray(new String[l.size()]);
    } else
      r = new String[0];
    return r;
  }
	
  public static String[] emlListToStrArray(List<ProfileEmailDTO> prflEmlList) {
    String r[];
    final String displayPattern = "{0} ({1})";
    if (prflEmlList != null) {
      List<String> l = new ArrayList<String>();
      for (ProfileEmailDTO i : prflEmlList)
        l.add(MessageFormat.format(displayPattern, i.getEmail(), i.getEmailType().toLowerCase()));
      r = (String[]) l.toArray(new String[l.size()]);
    } else
      r = new String[0];
    return r;
  }
	
}
