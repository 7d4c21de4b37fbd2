package com.beldaro.acord.model.shared.cert;

public interface CertHolderTagConsts {
	
	// sizes
	public static final int MAX_SZ_TAG = 30;
	
	// labels.. none currently

}
