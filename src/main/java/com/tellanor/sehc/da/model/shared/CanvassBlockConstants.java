package com.tellanor.sehc.da.model.shared;

/**
 * Companion of CanvassBlockDTO, implemented by CanvassBlockNodeParser. The parser names the
 * elements itself, so no constant is held here yet.
 */
public interface CanvassBlockConstants {

}
