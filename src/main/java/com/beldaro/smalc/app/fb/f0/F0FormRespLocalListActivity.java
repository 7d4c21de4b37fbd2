/*
 * Lists locally saved form responses and lets the user open or delete each one. onStart rebuilds
 * the screen: it creates a new layout builder, which shows its own empty placeholder, and adds
 * each saved response read from the local cache helper. Tapping a row offers Open or Delete. Open
 * starts ViewFormActivity with the form id and the local response id. Delete asks for
 * confirmation, then deletes the response from the cache and removes its row, and the builder
 * restores the placeholder when the list empties.
 */
package com.beldaro.smalc.app.fb.f0;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.Cache0F0FormRespLocalHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.List;

public class F0FormRespLocalListActivity extends AppSessionActivity implements
        LinearLayoutBuilder0.OnClickListItemListener<F0FormRespLocal> {

    /**
     * Kept in a field so deleteRespLocal can remove rows from the builder made by the latest
     * loadView; it is replaced on every onStart.
     */
    private F0FormRespLocalLayoutBuilder layoutBuilder;

    @Override
    public void onStart() {
        super.onStart();
        loadView();
    }

    protected void loadView() {
        View v = CustomBackgroundHelper.inflate(this,
                R.layout.smalc_f0_view_form_resp_local);
        setContentView(v);
        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setText("Saved Forms");
        LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
        layoutBuilder = new F0FormRespLocalLayoutBuilder(this, listView);
        List<F0FormRespLocal> locals = getLocals();
        // getLocals must return a non-null list; when the list is empty, the builder's placeholder
        // stays in place.
        for (F0FormRespLocal local : locals) {
            layoutBuilder.addItem(local);
        }
        layoutBuilder.setOnClickListItemListener(this);
    }

    protected List<F0FormRespLocal> getLocals() {
        List<F0FormRespLocal> drafts = new Cache0F0FormRespLocalHelper(this)
                .getF0FormRespLocals();
        return drafts;
    }

    public void onClick(int itemIndex, final F0FormRespLocal local) {
        // The dialog item index maps onto this array (0 is Open, 1 is Delete), so the array and
        // the branches below must change together.
        final CharSequence[] items = { "Open", "Delete" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pick an Action");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    openRespLocal(local);
                } else if (item == 1) {
                    confirmDeleteRespLocal(local);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void openRespLocal(F0FormRespLocal local) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, ViewFormActivity.class);
            intent.putExtra("formId", local.getFormId());
            intent.putExtra("formRespLocalId", local.getId());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(this.getClass().getCanonicalName(), e.getMessage(), e);
            DialogUtils.newMessageAlertDialog(this,
                    "The action is not supported on the device.", true).show();
        } catch (Exception e) {
            Log.e(this.getClass().getCanonicalName(), e.getMessage(), e);
            DialogUtils.newMessageAlertDialog(this,
                    "Error: could not complete the action.", true).show();
        }
    }

    private void confirmDeleteRespLocal(final F0FormRespLocal local) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Delete form?")
                .setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Deletion only happens on Yes; No cancels the dialog and leaves both the
                        // stored response and its row untouched.
                        deleteRespLocal(local);
                    }
                })
                .setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Delete and then remove the item from the list view.
     *
     * @param local item.
     */
    private void deleteRespLocal(final F0FormRespLocal local) {
        // The response is deleted from storage first and the row removed after; if the delete call
        // throws, removeItem is never reached and the row stays.
        new Cache0F0FormRespLocalHelper(this).deleteF0FormRespLocal(local
                .getId());
        layoutBuilder.removeItem(local);
    }
}
