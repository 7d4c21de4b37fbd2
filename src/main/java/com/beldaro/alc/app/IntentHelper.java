package com.beldaro.alc.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.DialogUtils;

/**
 * Starts the device's own apps (market, browser, dialer, messaging, e-mail, maps). Unless noted,
 * an ActivityNotFoundException reaches the caller when no app handles the intent.
 */
public class IntentHelper {

    /**
     * Opens the market listing of the given package, e.g. "market://details?id=com.example".
     */
    public static void launchAndrdMrkt(Activity acty, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        acty.startActivity(intent);
    }

    /**
     * Starts the activity again with the intent it was started with and finishes the current one.
     */
    public static void restart(Activity acty) {
        Intent intent = acty.getIntent();
        acty.finish();
        acty.startActivity(intent);
    }

    /**
     * The number is handed to the dialer, e.g. "tel:5550100"; nothing is called without the user.
     */
    public void startActivityDial(Activity acty, String phoneNbr) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNbr));
        acty.startActivity(intent);
    }

    /**
     * Lets the user pick the e-mail app in a chooser titled chooserTitle.
     */
    public void startActivityEmail(Activity acty, String subject, String[] to, String[] cc,
            String[] bcc, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, cc);
        }
        if (bcc != null) {
            intent.putExtra(Intent.EXTRA_BCC, bcc);
        }
        acty.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Searches the map around the position, e.g. "geo:40.7,-74.0?q=towing". The query is passed as
     * given, so callers encode it.
     */
    public void startActivityMap(Activity acty, double lat, double lng, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + query));
        acty.startActivity(intent);
    }

    /**
     * Opens the messaging app for the number with the body filled in; a null body leaves it empty.
     */
    public static void startActivityText(Activity acty, String phoneNbr, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNbr));
        if (body != null) {
            intent.putExtra("sms_body", body);
        }
        acty.startActivity(intent);
    }

    /**
     * Like startActivityText, but shows errMsg in an alert when no app handles the intent.
     */
    public static void startActyText(Activity acty, String phoneNbr, String body, String errMsg) {
        try {
            startActivityText(acty, phoneNbr, body);
        } catch (ActivityNotFoundException e) {
            DialogUtils.newAlrtDlg(acty, errMsg).show();
        }
    }

    public void startActivityViewWeb(Activity acty, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        acty.startActivity(intent);
    }

    /**
     * Searches the map for the address; blank parts are left out and the lines are joined with
     * ", ", e.g. "geo:0,0?q=1 Main St, Springfield, IL 62701" (encoded).
     */
    public static void startMapActivity(Activity acty, String line1, String line2, String city,
            String state, String zip) {
        String addr = AddressUtils.getMultilineAddresBest(line1, line2, city, state, zip).replace("\n", ", ");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addr)));
        acty.startActivity(intent);
    }

}
