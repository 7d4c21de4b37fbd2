package com.tellanor.sehc.da.model.shared;

/**
 * Companion of BasicRespDTO, implemented by BasicRespNodeParser. The parser names the data, errs
 * and rslt elements itself, so no constant is held here yet.
 */
public interface BasicRespConstants {

}
