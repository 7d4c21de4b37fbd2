/*
 * A DialogHandler whose constructor registers one creation command per handled AppDialogId value.
 * Each command delegates to the matching AppDialogUtil factory, giving map-based lookup in place
 * of AppDialogUtil's switch.
 */
package com.beldaro.alc.app;

import android.app.Dialog;
import android.content.Context;

public class BasicDialogHandler extends DialogHandler implements AppDialogId {

    public BasicDialogHandler() {
        // The superclass builds the empty command map, so it must exist before the puts below.
        super();
        
        // Entries go straight into the map returned by the getter. An id left unregistered, such
        // as DIALOG_LOGIN_ID, has no command.
        getCreateDialogCommands().put(DIALOG_LOADING_ID, new CreateDialogCommand() {
            public Dialog execute(Context context) {
                return AppDialogUtil.newLoadingDialog(context);
            }
        });
        
        getCreateDialogCommands().put(DIALOG_DB_UPDATE_ID, new CreateDialogCommand() {
            public Dialog execute(Context context) {
                return AppDialogUtil.newDbUpdateDialog(context);
            }
        });

        getCreateDialogCommands().put(DIALOG_LOGIN_FAIL_ID, new CreateDialogCommand() {
            public Dialog execute(Context context) {
                return AppDialogUtil.newLoginFailedDialog(context);
            }
        });

        getCreateDialogCommands().put(DIALOG_NETWORK_CALL_ID, new CreateDialogCommand() {
            public Dialog execute(Context context) {
                return AppDialogUtil.newNetworkCallDialog(context);
            }
        });

        getCreateDialogCommands().put(DIALOG_NETWORK_ERROR_ID, new CreateDialogCommand() {
            public Dialog execute(Context context) {
                return AppDialogUtil.newNetworkErrorDialog(context);
            }
        });

    }
    
}
