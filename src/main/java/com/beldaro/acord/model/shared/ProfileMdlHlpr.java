/*
 * Resolves a profile's GeoState from the main address state, falls back to the mailing address
 * state when any exception occurs, and returns null when both fail.
 */
package com.beldaro.acord.model.shared;

public class ProfileMdlHlpr
{
	public static GeoState getGeoState(ProfileDTO prfl)
	{
		GeoState ret = null;
		
		try
		{
			String stStr = prfl.getContact().getMainAddress().getState();
			GeoState st = GeoState.valueOf(stStr);
			return st;
		}
		catch (Exception e)
		{
			//no problem, fall back to the mailing address
		}
		
		try
		{
			String stStr = prfl.getContact().getMailingAddress().getState();
			GeoState st = GeoState.valueOf(stStr);
			return st;
		}
		catch (Exception e)
		{
			
		}
		
		return ret;
		
	}

}//ProfileMdlHlpr
