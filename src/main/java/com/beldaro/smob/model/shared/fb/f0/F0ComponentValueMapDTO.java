/*
 * Carries one form component's submitted value, a binary-value flag and the chosen option ids. Two
 * static helpers convert between a component id and an upload request parameter name built from
 * F0ComponentValueMapDtoConstants.REQ_PARAM_UPLOAD_PREFIX, and each undoes the other.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;
import java.util.List;

public class F0ComponentValueMapDTO implements Serializable {
  private static final long serialVersionUID = -5385846058154416736L;

    private Long componentId;
    private String value;
    /**
     * Starts false, so a new instance reports a plain text value until the flag is set.
     */
    private boolean hasBinaryValue = false;
    private List<Long> selectedOptionIds;


    /**
     * Removes the first match of the prefix and parses what is left, so "u_F0Cmpnnt_42" gives 42.
     * replaceFirst reads the prefix as a regex, and this prefix has no special characters. A
     * remainder that is not a long throws NumberFormatException.
     */
    public static Long getComponentId(String uploadReqParamName) {
        Long result =
                Long.parseLong(uploadReqParamName.replaceFirst(F0ComponentValueMapDtoConstants.REQ_PARAM_UPLOAD_PREFIX,
                        ""));
        return result;
    }

    /**
     * Appends the id's decimal text to the prefix, so 42 gives "u_F0Cmpnnt_42", which
     * getComponentId(String) turns back into 42. A null id throws NullPointerException.
     */
    public static String getUploadReqParamName(Long componentId) {
        String result = F0ComponentValueMapDtoConstants.REQ_PARAM_UPLOAD_PREFIX +
                componentId.toString();
        return result;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHasBinaryValue() {
        return hasBinaryValue;
    }

    public void setHasBinaryValue(boolean hasBinaryValue) {
        this.hasBinaryValue = hasBinaryValue;
    }

    public List<Long> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    public void setSelectedOptionIds(List<Long> selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
    }
}
