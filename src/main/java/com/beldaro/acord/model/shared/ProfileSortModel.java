/*
 * Describes one sort key for profile lists: a ProfileEntityProperty, a SortOrder and an
 * ignore-case flag. The no-argument constructor keeps the defaults NAME, ASCENDING and ignore
 * case. getDefaultSortList wraps one default instance in a new ArrayList, which the caller can add
 * further keys to.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.constants.CDAConstants.ProfileEntityProperty;
import com.beldaro.acord.constants.CDAConstants.SortOrder;
import com.beldaro.acord.model.shared.prfl.ss.PrflSSFld;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfileSortModel implements Serializable
{
	private static final long serialVersionUID = 8540857482444792023L;
	private ProfileEntityProperty property = ProfileEntityProperty.NAME;
	private boolean ignoreCase = true;
	private SortOrder sortOrder = SortOrder.ASCENDING;
	
	public ProfileSortModel()
	{
		
	}
	
	public ProfileSortModel(ProfileEntityProperty prop, SortOrder ord)
	{
		this.property = prop;
		this.sortOrder = ord;
	}
	
	/**
	 * Converts the PrflSSFld to a property through PrflSSFld.Util.toProp. In both two-argument
	 * constructors ignoreCase keeps its default of true.
	 */
	public ProfileSortModel(PrflSSFld fld, SortOrder ord)
	{
		this.property = PrflSSFld.Util.toProp(fld);
		this.sortOrder = ord;
	}
	
	public ProfileEntityProperty getProperty()
	{
		return property;
	}
	public void setProperty(ProfileEntityProperty property)
	{
		this.property = property;
	}
	public SortOrder getSortOrder()
	{
		return sortOrder;
	}
	public void setSortOrder(SortOrder order)
	{
		this.sortOrder = order;
	}

	public boolean isIgnoreCase()
	{
		return ignoreCase;
	}

	public void setIgnoreCase(boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
	}

	public static List<ProfileSortModel> getDefaultSortList()
	{
		List<ProfileSortModel> l = new ArrayList<ProfileSortModel>();
		l.add(new ProfileSortModel());		
		return l;
	}

}
