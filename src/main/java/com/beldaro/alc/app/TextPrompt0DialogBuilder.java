/*
 * An AlertDialog builder whose body is a single EditText and which adds a Cancel button. Callers
 * add their own positive button and read the typed text through getPromptEditView.
 */
package com.beldaro.alc.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class TextPrompt0DialogBuilder extends AlertDialog.Builder {

    private Context context;
    private EditText promptEditView;

    public TextPrompt0DialogBuilder(Context context) {
        super(context);
        // The context must be stored before init runs, because init builds the EditText with it.
        this.context = context;

        init();
    }

    protected void init() {
        promptEditView = new EditText(context);
        setView(promptEditView);

        initNegativeButton();
    }

    protected void initNegativeButton() {
        setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // The listener does nothing, so pressing Cancel only closes the dialog.
            public void onClick(DialogInterface dialog, int which) { }
        });
    }

    public EditText getPromptEditView() {
        return promptEditView;
    }

}
