/*
 * Serializable contact value object holding name, phone, email and similar strings, two AddressDTO
 * instances, a sameAsMainAddress flag and a PhotoDTO. It implements ContactDtoConstants, so the
 * label, field-name and size constants are visible unqualified inside the class. Setters store
 * what they are given, with no trimming, length checks or copying.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class ContactDTO implements ContactDtoConstants, Serializable
{
	private static final long serialVersionUID = 4270194481696138147L;

	/**
	 * id starts null while every String field starts empty, so the string getters return non-null
	 * values until a setter passes null.
	 */
	private Long id							= null;
	private String title					= "";
	private String company					= "";
	private String responsibility			= "";
	private String cellNumber				= "";
	private String email					= "";
	private String faxNumber				= "";
	/**
	 * Each contact gets its own new AddressDTO for both addresses, so the two are separate objects
	 * at construction; the setters can later store any reference, null or the same object twice
	 * included.
	 */
	private AddressDTO mailingAddress		= new AddressDTO ();
	private AddressDTO mainAddress			= new AddressDTO ();
	private String name						= "";
	private String phoneExt					= "";
	private String phoneNumber				= "";
	private String prefix					= "";
	/**
	 * The flag is only stored; nothing in this class copies mainAddress into mailingAddress when
	 * it is true.
	 */
	private boolean sameAsMainAddress		= false;
	private String suffix					= "";
	private String website					= "";
	/**
	 * photo is filled from PhotoDTO.getDefaultInstance rather than left null.
	 */
	private PhotoDTO photo					= PhotoDTO.getDefaultInstance();

	public String getCellNumber()
	{
		return cellNumber;
	}

	public String getEmail()
	{
		return email;
	}

	public String getFaxNumber()
	{
		return faxNumber;
	}

	public AddressDTO getMailingAddress()
	{
		return mailingAddress;
	}

	public AddressDTO getMainAddress()
	{
		return mainAddress;
	}

	public String getName()
	{
		return name;
	}

	public String getPhoneExt()
	{
		return phoneExt;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getSuffix()
	{
		return suffix;
	}

	public String getWebsite()
	{
		return website;
	}

	public boolean isSameAsMainAddress()
	{
		return sameAsMainAddress;
	}

	public void setCellNumber (String cellNumber)
	{
		this.cellNumber = cellNumber;
	}

	public void setEmail (String email)
	{
		this.email = email;
	}

	public void setFaxNumber (String faxNumber)
	{
		this.faxNumber = faxNumber;
	}

	/**
	 * Stores the reference passed in, so later changes the caller makes to that AddressDTO show up
	 * here as well.
	 */
	public void setMailingAddress (AddressDTO mailingAddress)
	{
		this.mailingAddress = mailingAddress;
	}

	public void setMainAddress (AddressDTO mainAddress)
	{
		this.mainAddress = mainAddress;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public void setPhoneExt (String phoneExt)
	{
		this.phoneExt = phoneExt;
	}

	public void setPhoneNumber (String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public void setPrefix (String prefix)
	{
		this.prefix = prefix;
	}

	public void setSameAsMainAddress (boolean sameAsMainAddress)
	{
		this.sameAsMainAddress = sameAsMainAddress;
	}

	public void setSuffix (String suffix)
	{
		this.suffix = suffix;
	}

	public void setWebsite (String website)
	{
		this.website = website;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getId()
	{
		return id;
	}

	public void setPhoto(PhotoDTO photo)
	{
		this.photo = photo;
	}

	public PhotoDTO getPhoto()
	{
		return photo;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public String getCompany()
	{
		return company;
	}

	public void setResponsibility(String responsibility)
	{
		this.responsibility = responsibility;
	}

	public String getResponsibility()
	{
		return responsibility;
	}
}
