/*
 * Flattens a component response into the options it selected, adding the option of each entry of
 * getOptnResps in list order.
 */
package com.beldaro.acord.model.shared.f0;

import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespModelHelper {

	public static List<F0ComponentOptionDTO> getCmpnntOptns(
			F0CmpnntRespDTO cmpnntResp) {
		List<F0ComponentOptionDTO> rslt = new ArrayList<F0ComponentOptionDTO>();

		List<F0CmpnntOptnRespDTO> optnResps = cmpnntResp.getOptnResps();
		for (F0CmpnntOptnRespDTO optnResp : optnResps) {
			rslt.add(optnResp.getCmpnntOptn());
		}

		return rslt;
	}
}
