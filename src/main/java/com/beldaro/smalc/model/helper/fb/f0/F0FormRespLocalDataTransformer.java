package com.beldaro.smalc.model.helper.fb.f0;

import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;

import java.io.IOException;

public class F0FormRespLocalDataTransformer {

	/**
	 * The XML that is cached for a locally saved response; F0FormRespLocalDataNodeParser reads it
	 * back.
	 */
	public static String toXmlString(F0FormRespLocalData data)
			throws IllegalArgumentException, IllegalStateException, IOException {
		return EntityXmlSerializer.Utils.toXml(new F0FormRespLocalDataXmlSerializer(), data);
	}
}
