package com.beldaro.smob.model.shared.prfl;

/**
 * Constants of a profile URL. PrflUrlNodeParser implements it and uses none.
 */
public interface PrflUrlConsts {

}
