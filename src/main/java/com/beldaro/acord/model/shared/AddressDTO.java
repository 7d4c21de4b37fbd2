/*
 * Serializable address value object with a static formatter that joins its non-empty parts into
 * one line. String fields start as empty strings and id starts null, so a new instance formats to
 * an empty string. Accessors store and return values as given, with no trimming or length checks.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AddressDTO implements Serializable
{
	private static final long serialVersionUID = -3149649168153087939L;

	public static String toSingleLine (AddressDTO obj)
	{
		StringBuilder builder = new StringBuilder ();

		if (obj.getAddressLine1 () != null && obj.getAddressLine1 ().length () > 0)
		{
			builder.append (obj.getAddressLine1 ());
		}

		if (obj.getAddressLine2 () != null && obj.getAddressLine2 ().length () > 0)
		{
			builder.append (" ").append (obj.getAddressLine2 ());
		}

		if (obj.getCity () != null && obj.getCity ().length () > 0)
		{
			builder.append (", ").append (obj.getCity ());
		}

		if (obj.getState () != null && obj.getState ().length () > 0)
		{
			builder.append (" ").append (obj.getState ());
		}

		if (obj.getZip () != null && obj.getZip ().length () > 0)
		{
			builder.append (" ").append (obj.getZip ());
		}

		// Trim drops the leading space left when earlier parts are absent, so a zip alone, "
		// 78701", becomes "78701"; it removes only whitespace.
		String result = builder.toString ().trim ();

		return result;
	}

	private Long id = null;
	private String addressLine1 = "";
	private String addressLine1Name = "";
	/**
	 * The only field besides id that starts null, since it is a boxed Integer with no initializer.
	 */
	private Integer addressLine1Number;
	private String addressLine2 = "";
	private String city = "";
	private String county = "";
	private String state = "";
	private String zip = "";
	private String country = "";

	public String getAddressLine1 ()
	{
		return addressLine1;
	}

	public String getAddressLine2 ()
	{
		return addressLine2;
	}

	public String getCity ()
	{
		return city;
	}

	public String getState ()
	{
		return state;
	}

	public String getZip ()
	{
		return zip;
	}

	public void setAddressLine1 (String addressLine1)
	{
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2 (String addressLine2)
	{
		this.addressLine2 = addressLine2;
	}

	public void setCity (String city)
	{
		this.city = city;
	}

	public void setState (String state)
	{
		this.state = state;
	}

	public void setZip (String zip)
	{
		this.zip = zip;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getCountry()
	{
		return country;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getId()
	{
		return id;
	}

	public Integer getAddressLine1Number() {
	    return addressLine1Number;
	}

	public void setAddressLine1Number(Integer addressLine1Number) {
	    this.addressLine1Number = addressLine1Number;
	}

	public String getAddressLine1Name() {
	    return addressLine1Name;
	}

	public void setAddressLine1Name(String addressLine1Name) {
	    this.addressLine1Name = addressLine1Name;
	}

	public String getCounty()
	{
	    return county;
	}

	public void setCounty(String county)
	{
	    this.county = county;
	}
}
