/*
 * Serializable holder of filter criteria for form responses: a trash flag, a name, and lower and
 * upper date bounds. The date bounds are kept as plain strings, and nothing here parses or checks
 * them.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class MobileF0FormRespFilterCriteriaDTO implements Serializable {

    private static final long serialVersionUID = 2073789101180382441L;
    
    /**
     * A Boolean with no initializer, so it starts null, while the three strings start as "" and
     * stay non-null unless a setter passes null.
     */
    private Boolean trash;
    private String name = "";
    private String lowerDateStr = "";
    private String upperDateStr = "";

    public MobileF0FormRespFilterCriteriaDTO() {
    }

    public String getLowerDateStr() {
        return lowerDateStr;
    }

    public void setLowerDateStr(String lowerDateStr) {
        this.lowerDateStr = lowerDateStr;
    }

    public String getUpperDateStr() {
        return upperDateStr;
    }

    public void setUpperDateStr(String upperDateStr) {
        this.upperDateStr = upperDateStr;
    }

    public Boolean getTrash() {
        return trash;
    }

    public void setTrash(Boolean trash) {
        this.trash = trash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
