/*
 * Server path constants; the REST service path is "/cdars/rest-srv", built from the root path.
 */
package com.beldaro.cda.android.app;

public class CDAAppConstants
{    
   public static final String CTX_CDA_RS_ROOT_PATH = "/cdars";
   public static final String CTX_CDA_RS_RESTSRV_PATH = CTX_CDA_RS_ROOT_PATH + "/rest-srv";
}
