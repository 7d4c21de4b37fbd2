/*
 * Static helpers over lists of SBNAction: testing membership, adding View when Modify or Sign is
 * present, removing listed actions and converting to names.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.List;

public class SBNActionModelHelper
{
	public static boolean hasActn(List<SBNAction> actns, SBNAction lkpActn)
	{		
		for(SBNAction actn : actns)
		{
			if(actn.equals(lkpActn))
			{
				return true;
			}
		}
		
		return false;	
	}
	
	/**
	 * Collects View in a separate list and appends it after the loop, because adding to actns
	 * while iterating it would throw ConcurrentModificationException. View is added at most once,
	 * e.g. [Modify, Sign] becomes [Modify, Sign, View].
	 */
	public static void inheritActns(List<SBNAction> actns)
	{
		List<SBNAction> newActns = new ArrayList<SBNAction>();
		
		for(SBNAction actn : actns)
		{
			if(actn.equals(SBNAction.Modify)
					|| actn.equals(SBNAction.Sign))
			{
				if(hasActn(actns, SBNAction.View) == false
						&& hasActn(newActns, SBNAction.View) == false)
				{
					newActns.add(SBNAction.View);
				}
			}
		}
		
		actns.addAll(newActns);
		return;
	}
	
	public static void remActns(List<SBNAction> actns, List<SBNAction> actnsToRem)
	{
		// Walks backwards so that removing index i does not shift elements that are still to be
		// checked.
		for(int i = actns.size()-1 ; i >= 0 ; i--)
		{
			//Remove actions the user is not allowed
			if(hasActn(actnsToRem, actns.get(i)))
			{
				actns.remove(i);
			}
		}
	}

	public static List<String> toStringList(List<SBNAction> actns)
	{
		List<String> rslt = new ArrayList<String>();
		
		for(SBNAction actn : actns)
		{
			rslt.add(actn.name());
		}
		
		return rslt;		
	}
	
}//SBNActionModelHelper
