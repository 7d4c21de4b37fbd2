/*
 * Field-name strings for a form section, including its page and component associations. Also holds
 * display labels and size limits of 100 for the name and 1000 for the description.
 */
package com.tellanor.sehc.da.model.shared.f0;

public interface F0SectionConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_NAME = "name";
    String CL_FLD_DESCR = "descr";
    String CL_FLD_POS = "pos";
    String CL_FLD_PAGE = "page";
    String CL_FLD_CMPNNT_ASSOCS = "cmpnntAssocs";

    String LBL_NAME = "Name";
    String LBL_DESCR = "Description";

    int MAX_SIZE_NAME = 100;
    int MAX_SIZE_DESCR = 1000;
}
