/*
 * Static helpers over attachment lists: pull out file ids in list order, or keep only the
 * attachments with a given response format.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.List;

public class EmlDlvryRqstAttmHlpr {
	public static List<Long> getFileIds(List<EmlDlvryRqstAttm> attms){
		List<Long> rslt=new ArrayList<Long>();
		for(EmlDlvryRqstAttm attm:attms){
			// Each attachment must have a file, or this throws NullPointerException.
			rslt.add(attm.getFile().getId());
		}
		return rslt;
	}
	public static List<EmlDlvryRqstAttm> filter(List<EmlDlvryRqstAttm> attms,EmailDeliveryRqstConstants.RspFrmt frmt){
		List<EmlDlvryRqstAttm> rslt=new ArrayList<EmlDlvryRqstAttm>();
		for(EmlDlvryRqstAttm attm:attms){
			// An attachment with a null format throws here; a null frmt argument matches nothing.
			if(attm.getFrmt().equals(frmt)){
				rslt.add(attm);
			}
		}
		return rslt;
	}
}
