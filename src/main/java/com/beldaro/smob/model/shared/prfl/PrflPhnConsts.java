package com.beldaro.smob.model.shared.prfl;

/**
 * Constants of a profile phone number. ProfilePhoneNbrNodeParser implements it and uses none.
 */
public interface PrflPhnConsts {

}
