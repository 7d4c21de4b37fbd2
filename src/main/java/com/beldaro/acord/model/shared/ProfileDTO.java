/*
 * Serializable profile record with three contacts, type, tags, description, photo, relationship,
 * trash and folder flags, custom fields, a geocode per address type, groups, account, countries
 * and a key. Some members keep others in step: setRltnshp also sets rltnshpType, and getGeocode
 * and setGeocode route a ProfileAddrType to the matching geocode field. getGroups builds its list
 * on demand. Static helpers split a full name and build a fresh instance for creation.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.prfl.ProfileRltnshpDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProfileDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -1707079090597017659L;
	
	private Long id = null;
	/**
	 * The three contacts start as new ContactDTO objects, so they are non-null until a setter
	 * passes null; desc and photo start null.
	 */
	private ContactDTO accountingContact = new ContactDTO();
	private ContactDTO contact = new ContactDTO();
	private ContactDTO inspectionContact = new ContactDTO();
	private String type = "";
	/**
	 * LinkedHashSet keeps insertion order; ProfileDTO does not override equals or hashCode, so
	 * only the same instance counts as a duplicate.
	 */
	private Set<ProfileDTO> tags = new LinkedHashSet<ProfileDTO>();
	private ProfileDescDTO desc = null;	
	private PhotoDTO photo = null;
	private ProfileRltnshpDTO rltnshp;
	private String rltnshpType = "";
	private boolean trash = false;
	private boolean containsFolder = false;
	private List<FieldDTO> customFields = new ArrayList<FieldDTO>();
	private GeocodeDTO mainAddrGeocode;
	private GeocodeDTO mailAddrGeocode;
	private List<String> groups;
	private AccountDTO acct;
	private String mailCountry;
	private String mainCountry;
	private String key;
	
	public ProfileDTO() {
	}

	/**
	 * Splits on single spaces. A single word goes to the last-name slot, and more words give the
	 * first and last word: "A B C" gives {"A", "C"} and "C" gives {"", "C"}. Null or "" gives {"",
	 * ""}.
	 */
	public static String[] getFirstAndLastNm(String name) {
		
		String[] rslt = new String[] {"", ""};
		
		if (name != null && name.length() > 0) {
			
			String[] names = name.split(" "); 
	
			if (names.length == 1) {
				
				rslt[1] = names[0];
				
			} else if (name.length() > 1) {
				
				// An all-space name such as "  " splits into an empty array, so both indexings
				// throw and the catches leave "" in each slot.
				try {
					rslt[0] = names[0];
				} catch(Exception e1) {}
						
				try {
					rslt[1] = names[names.length - 1];
				} catch(Exception e1) {}
				
			}
			
		}
		
		return rslt;
		
	}
	
	/**
	 * desc starts null, so this supplies a non-null ProfileDescDTO for new profiles and sets a
	 * fresh empty custom field list.
	 */
	public static ProfileDTO newCrtPrflInst() {
		ProfileDTO prfl = new ProfileDTO();
		prfl.setDesc(new ProfileDescDTO());
		prfl.setCustomFields(new ArrayList<FieldDTO>());
		return prfl;
	}
	
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	
	@Override
	public Long getId() {
		return id;
	}

	public void setAccountingContact(ContactDTO accountingContact) {
		this.accountingContact = accountingContact;
	}

	public ContactDTO getAccountingContact() {
		return accountingContact;
	}

	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}

	public ContactDTO getContact() {
		return contact;
	}

	public void setInspectionContact(ContactDTO inspectionContact) {
		this.inspectionContact = inspectionContact;
	}

	public ContactDTO getInspectionContact() {
		return inspectionContact;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
	public void setTags(Set<ProfileDTO> tags) {
		this.tags = tags;
	}
	
	public Set<ProfileDTO> getTags() {
		return tags;
	}
	
	public void setDesc(ProfileDescDTO desc) {
		this.desc = desc;
	}

	public ProfileDescDTO getDesc() {
		return desc;
	}

	/**
	 * Returns null when no desc is set, otherwise desc's description.
	 */
	public String getDescrStr() {
		String rslt = null;
		if (desc != null) {
			rslt = desc.getDescription();
		}
		return rslt;
	}
	
	public String getRltnshpType() {
		return rltnshpType;
	}

	public void setRltnshpType(String rltnshpType) {
		this.rltnshpType = rltnshpType;
	}

	public ProfileRltnshpDTO getRltnshp() {
		return rltnshp;
	}

	/**
	 * Keeps rltnshpType in step with the relationship's name; passing null sets the type to null
	 * rather than its initial "".
	 */
	public void setRltnshp(ProfileRltnshpDTO rltnshp) {
		this.rltnshp = rltnshp;
		setRltnshpType(rltnshp != null ? rltnshp.getName() : null);
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	public boolean isTrash() {
		return trash;
	}

	public boolean isContainsFolder() {
		return containsFolder;
	}

	public void setContainsFolder(boolean containsFolder) {
		this.containsFolder = containsFolder;
	}

	public void setPhoto(PhotoDTO photo) {
		this.photo = photo;
	}
	
	public PhotoDTO getPhoto() {
		return photo;
	}
	
	public void setCustomFields(List<FieldDTO> customFields) {
		this.customFields = customFields;
	}

	public List<FieldDTO> getCustomFields() {
		return customFields;
	}
	
	public GeocodeDTO getMainAddrGeocode() {
		return mainAddrGeocode;
	}

	public void setMainAddrGeocode(GeocodeDTO mainAddrGeocode) {
		this.mainAddrGeocode = mainAddrGeocode;
	}

	public GeocodeDTO getMailAddrGeocode() {
		return mailAddrGeocode;
	}

	public void setMailAddrGeocode(GeocodeDTO mailAddrGeocode) {
		this.mailAddrGeocode = mailAddrGeocode;
	}

	/**
	 * A null type throws NullPointerException, and the AssertionError is reached only if
	 * ProfileAddrType gains a constant not handled here. setGeocode below follows the same rule.
	 */
	public GeocodeDTO getGeocode(ProfileAddrType profileAddrType) {
		
		GeocodeDTO rslt;
		
		if (profileAddrType.equals(ProfileAddrType.MAIN)) {
			rslt = mainAddrGeocode;
		} else if (profileAddrType.equals(ProfileAddrType.MAIL)) {
			rslt = mailAddrGeocode;
		} else {
			throw new AssertionError("Unhandled profileAddrType: " + profileAddrType.name());
		}
		
		return rslt;
		
	}

	public void setGeocode(ProfileAddrType profileAddrType, GeocodeDTO geocodeDTO) {
		
		if (profileAddrType.equals(ProfileAddrType.MAIN)) {
			setMainAddrGeocode(geocodeDTO);
		} else if (profileAddrType.equals(ProfileAddrType.MAIL)) {
			setMailAddrGeocode(geocodeDTO);
		} else {
			throw new AssertionError("Unhandled profileAddrType: " + profileAddrType.name());
		}
		
	}

	/**
	 * Never returns null: a null passed to setGroups is replaced by a new empty list on the next
	 * call, and that list is then kept.
	 */
	public List<String> getGroups() {
		if (groups == null) {
			// LAZY LOAD
			groups = new ArrayList<String>();
		}
		return groups;
	}

	public void setGroups(List<String> groups) {
		this.groups = groups;
	}

	public AccountDTO getAcct() {
		return acct;
	}

	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}

	public String getMailCountry() {
		return mailCountry;
	}

	public void setMailCountry(String mailCountry) {
		this.mailCountry = mailCountry;
	}

	public String getMainCountry() {
		return mainCountry;
	}

	public void setMainCountry(String mainCountry) {
		this.mainCountry = mainCountry;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
}
