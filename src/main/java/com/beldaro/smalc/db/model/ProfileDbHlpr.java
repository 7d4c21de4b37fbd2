/*
 * Converts client DTOs into the database model objects and saves a whole profile with its
 * children. The single-item converters copy fields one by one and give each child a reference to
 * the parent Profile built in toProfileDbo; the plural forms collect them into HashSets.
 * insUpdProfile writes the profile row first, replaces its descriptions, emails and phone numbers,
 * then upserts each address and its link row.
 */
package com.beldaro.smalc.db.model;

import android.content.Context;

import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileDescriptionDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ProfileDbHlpr {
	/**
	 * Every DTO child collection must be non-null because the plural converters iterate it
	 * directly; an empty one gives an empty set. The children are built after result exists so
	 * each can point back to it.
	 */
	public static Profile toProfileDbo(ProfileDTO dto) {
		Profile result = new Profile();
		result.setId(dto.getId());
		result.setName(dto.getName());
		result.setProfileAddresses(toProfileAddressDbos(dto.getProfileAddresses(), result));
		result.setProfileDescriptions(toProfileDescriptionDbos(dto.getProfileDescriptions(), result));
		result.setProfileEmails(toProfileEmailDbos(dto.getProfileEmails(), result));
		result.setProfilePhoneNumbers(toProfilePhoneNumberDbos(dto.getProfilePhoneNbrs(), result));
		result.setWebsite(dto.getWebsite());
		
		return result;
	}
	
	public static ProfileAddress toProfileAddressDbo(ProfileAddressDTO dto, Profile profile) {
		ProfileAddress result = new ProfileAddress();
		result.setId(dto.getId());
		// The nested address is converted through AddressDbHlpr so insUpdProfile can save it
		// before the link row.
		result.setAddress(AddressDbHlpr.toAddressDbo(dto.getAddress()));
		result.setAddrType(dto.getAddrType());
		result.setProfile(profile);
		
		return result;
	}
	
	public static Set<ProfileAddress> toProfileAddressDbos(Collection<ProfileAddressDTO> dtos, Profile profile) {
		// HashSet does not keep the DTO order.
		Set<ProfileAddress> result = new HashSet<ProfileAddress>();
		for (ProfileAddressDTO dto : dtos) {
			result.add(toProfileAddressDbo(dto, profile));
		}
		
		return result;
	}
	
	public static ProfileDescription toProfileDescriptionDbo(ProfileDescriptionDTO dto, Profile profile) {
		ProfileDescription result = new ProfileDescription();
		result.setId(dto.getId());
		result.setDescription(dto.getDescription());
		result.setMain(dto.isMain());
		result.setProfile(profile);
		
		return result;		
	}
	
	public static Set<ProfileDescription> toProfileDescriptionDbos(Collection<ProfileDescriptionDTO> dtos, Profile profile) {
		Set<ProfileDescription> result = new HashSet<ProfileDescription>();
		for (ProfileDescriptionDTO dto : dtos) {
			result.add(toProfileDescriptionDbo(dto, profile));
		}
		
		return result;

	}
	public static ProfileEmail toProfileEmailDbo(ProfileEmailDTO dto, Profile profile) {
		ProfileEmail result = new ProfileEmail();
		result.setId(dto.getId());
		// The DTO's email text goes into the address field and emailType into type.
		result.setAddress(dto.getEmail());
		result.setType(dto.getEmailType());
		result.setProfile(profile);
		
		return result;
	}
	
	public static Set<ProfileEmail> toProfileEmailDbos(Collection<ProfileEmailDTO> dtos, Profile profile) {
		Set<ProfileEmail> result = new HashSet<ProfileEmail>();
		for (ProfileEmailDTO dto : dtos) {
			result.add(toProfileEmailDbo(dto, profile));
		}
		
		return result;
	}
	
	public static ProfilePhoneNumber toProfilePhoneNumberDbo(ProfilePhoneNbrDTO dto, Profile profile) {
		ProfilePhoneNumber dbo = new ProfilePhoneNumber();
		dbo.setId(dto.getId());
		dbo.setPhoneNumber(dto.getPhoneNbr());
		dbo.setNbrType(dto.getPhoneNbrType());
		dbo.setType(dto.getType());
		dbo.setEnblTxtMsg(dto.isEnblTxtMsg());
		dbo.setProfile(profile);
		return dbo;
	}
	
	public static Set<ProfilePhoneNumber> toProfilePhoneNumberDbos(Collection<ProfilePhoneNbrDTO> dtos, Profile profile) {
		Set<ProfilePhoneNumber> result = new HashSet<ProfilePhoneNumber>();
		for (ProfilePhoneNbrDTO dto : dtos) {
			result.add(toProfilePhoneNumberDbo(dto, profile));
		}
		
		return result;
	}
	
	/**
	 * The profile row is written before its children, and profile.getId() must already be set
	 * since the deletes and child rows use it.
	 */
	public static void insUpdProfile(Context context, Profile profile) {
		ProfileDbOperations.getInstance().insertUpdateProfile(context, profile);
		// Deleting by profile id before inserting makes the stored descriptions match the set:
		// with 3 stored and 2 in the set, 2 remain afterwards.
		ProfileDescriptionDbOperations.getInstance().deleteByProfileId(context, profile.getId());
		
		for (ProfileDescription entity : profile.getProfileDescriptions()) {
			ProfileDescriptionDbOperations.getInstance().insertUpdate(context, entity);
		}
		
		ProfileEmailDbOperations.getInstance().deleteByProfileId(context, profile.getId());
		
		for (ProfileEmail entity : profile.getProfileEmails()) {
			ProfileEmailDbOperations.getInstance().insertUpdate(context, entity);
		}
		
		// Phone numbers follow the same delete-then-insert order as descriptions and emails.
		ProfilePhoneNumberDbOperations.getInstance().deleteByProfileId(context, profile.getId());
		for (ProfilePhoneNumber entity : profile.getProfilePhoneNumbers()) {
			ProfilePhoneNumberDbOperations.getInstance().insertUpdate(context, entity);
		}
		
		// Addresses get no prior delete, so only links in the set are inserted or updated and
		// others stay stored. Each address row is written before the link row holding its id.
		for (ProfileAddress profileAddress : profile.getProfileAddresses()) {
			Address address = profileAddress.getAddress();
			AddressDbOperations.getInstance().insertUpdate(context, address);
			ProfileAddressDbOperations.getInstance().insertUpdate(context, profileAddress);		
		}
	}
}
