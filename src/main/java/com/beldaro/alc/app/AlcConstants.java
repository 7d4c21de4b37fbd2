/*
 * Shared string keys and integer request codes, available to any class that implements this
 * interface. The ten REQ_CODE values run from 1 to 10 and are all distinct, so comparing one code
 * against another never matches by accident.
 */
package com.beldaro.alc.app;

public interface AlcConstants {

    public static final String ARG0 = "arg0";

    public static final String ARG1 = "arg1";
    
    public static final int REQ_CODE_001 = 1;

    public static final int REQ_CODE_002 = 2;
    
    public static final int REQ_CODE_003 = 3;
    
    public static final int REQ_CODE_004 = 4;
    
    public static final int REQ_CODE_005 = 5;
    
    public static final int REQ_CODE_006 = 6;
    
    public static final int REQ_CODE_007 = 7;
    
    public static final int REQ_CODE_008 = 8;

    public static final int REQ_CODE_009 = 9;

    public static final int REQ_CODE_010 = 10;

    public static final String ID = "id";
    
}
