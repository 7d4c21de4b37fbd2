/*
 * Property-name strings for the user name, user id, user status and pwde fields of a login result.
 */
package com.tellanor.sehc.da.model.shared;

public interface LoginResultConstants {
    
    public static final String CL_FLD_USER_NAME = "userName";
    public static final String CL_FLD_USER_ID = "userId";
    public static final String CL_FLD_USER_STATUS = "userStatus";
    public static final String CL_FLD_PWDE = "pwde";
}
