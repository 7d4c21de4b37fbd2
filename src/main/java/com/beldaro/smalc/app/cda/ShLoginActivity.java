/*
 * Supplies the app-specific parts of the shared login screen. The sign-up button opens
 * ContactMeListActivity, and the contact name comes from the app contact profile.
 */
package com.beldaro.smalc.app.cda;

import android.content.Intent;
import android.view.View;

import com.beldaro.smalc.app.ContactMeListActivity;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;

public class ShLoginActivity extends com.beldaro.sh.android.app.ShLoginActivity {
    
    private Profile profile;
    
    @Override
    protected View.OnClickListener newOnClickSignUpListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ShLoginActivity.this, ContactMeListActivity.class);
                ShLoginActivity.this.startActivity(intent);
            }
        };
    }
    
    @Override
    protected void beginOnCreate() {
        // newContactName reads this field, so beginOnCreate has to run first or profile is still
        // null.
        profile = new AppHelper(this).getAppContactProfile();
    }
    
    @Override
    protected String newContactName() {
        return profile.getName();
    }
}
