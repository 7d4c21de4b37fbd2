/*
 * Builds dialogs by id from a map of CreateDialogCommand entries. Subclasses or callers fill the
 * map through putDialogCommand or the live map returned by getCreateDialogCommands, and
 * createDialog then runs the entry stored for an id.
 */
package com.beldaro.alc.app;

import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;

public abstract class DialogHandler {

    protected HashMap<Integer, CreateDialogCommand> createDialogCommands =
        new HashMap<Integer, CreateDialogCommand>();
    
    public DialogHandler() {
        super();
    }
    
    public Dialog createDialog(int dialogId, Context context) {
        // Only ids that have a registered command may be passed. A missing id gives a null cmd,
        // and the execute call below then throws NullPointerException.
        CreateDialogCommand cmd = createDialogCommands.get(dialogId);
        Dialog result = cmd.execute(context);
        return result;
    }
    
    public void putDialogCommand(Integer dialogId, CreateDialogCommand cmd) {
        createDialogCommands.put(dialogId, cmd);
    }

    /**
     * Returns the map itself rather than a copy, so puts made through it register commands
     * directly.
     */
    public HashMap<Integer, CreateDialogCommand> getCreateDialogCommands() {
        return createDialogCommands;
    }

    public void setCreateDialogCommands(
            HashMap<Integer, CreateDialogCommand> createDialogCommands) {
        // Replaces the whole map, so every command registered earlier is dropped.
        this.createDialogCommands = createDialogCommands;
    }

}
