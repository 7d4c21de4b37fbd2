/*
 * Maps a screen body type to the view config type its children use, and a config type to its icon
 * size.
 */
package com.beldaro.smob.model.shared.appBldr;

public class SbViewCfgShrdHlpr {
	/**
	 * TYPE_0 maps to TYPE_1 and TYPE_10 maps to TYPE_2, and any other body type throws. The assert
	 * only runs when assertions are on, and a null switch value throws NullPointerException
	 * anyway.
	 */
	public static SbViewCfgType getCompatibleChildCfgType(SbScrnBodyType scrnBodyType) {
		assert(scrnBodyType != null);
		SbViewCfgType retVal = null;
		switch (scrnBodyType) {
			case TYPE_0: 
				retVal = SbViewCfgType.TYPE_1;
				break;
			case TYPE_10: 
				retVal = SbViewCfgType.TYPE_2;
				break;
			default:
				throw new RuntimeException("Unhandled screen body type:" + scrnBodyType.name()); 
		}
		return retVal;
	}
	
	/**
	 * TYPE_1 gives {32, 32} and TYPE_2 gives {64, 64}. TYPE_0 matches no case and returns null.
	 */
	public static int[] getIconSize(SbViewCfgType type) {
        int[] retVal = null;
        switch (type) {
            case TYPE_1: retVal = SbViewCfgConsts.TYPE_1_ICON_0_SIZE;
                         break;
            case TYPE_2: retVal = SbViewCfgConsts.TYPE_2_ICON_0_SIZE;
                         break;
        }
        return retVal;
    }
}
