package com.beldaro.acord.model.shared;

/**
 * Profile kinds; add new constants after YOUR so existing ordinal values stay put.
 */
public enum ProfileType
{
	//Client
	CLNT
	//Your
	,YOUR;
}//ProfileType
