/*
 * One dialog-building step: execute returns a new Dialog for the given context, and DialogHandler
 * stores one of these per dialog id.
 */
package com.beldaro.alc.app;

import android.app.Dialog;
import android.content.Context;

public abstract class CreateDialogCommand {

    public abstract Dialog execute(Context context);

}
