package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;

import java.io.IOException;

public class F0FormRespDraftDataTransformer {

	/**
	 * The XML that is cached for a draft; F0FormRespDraftDataNodeParser reads it back.
	 */
	public static String toXmlString(F0FormRespDraftData data)
			throws IllegalArgumentException, IllegalStateException, IOException {
		return EntityXmlSerializer.Utils.toXml(new F0FormRespDraftDataXmlSerializer(), data);
	}
}
