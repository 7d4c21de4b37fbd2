/*
 * Supplies the server scheme, host and port for the REST clients that extend it: two strings and
 * an integer read from app resources through the Context passed in.
 */
package com.beldaro.smalc.net2;

import android.content.Context;

import com.beldaro.smob.android.R;
import com.beldaro.smob.android.net.SmsRS;

public abstract class SmobRsAbstr extends SmsRS {

    public SmobRsAbstr(Context ctx) {
        super(ctx);
    }

    @Override
    protected String newScheme(Context ctx) {
        return ctx.getString(R.string.smob_scheme);
    }

    @Override
    protected String newHost(Context ctx) {
        return ctx.getString(R.string.smob_host);
    }

    @Override
    protected int newPort(Context ctx) {
        return ctx.getResources().getInteger(R.integer.smob_port);
    }
}
