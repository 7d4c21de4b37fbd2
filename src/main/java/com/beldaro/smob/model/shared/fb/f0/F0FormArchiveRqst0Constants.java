/*
 * Names the two actions, DELETE_VIEW and NEW_FRM, that a form archive request can ask for after
 * archiving.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormArchiveRqst0Constants {

    public enum PostArchiveActn {
        DELETE_VIEW, NEW_FRM
    }
}
