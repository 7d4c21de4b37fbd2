/*
 * Shows a contact screen for the app's contact profile, with address, phone and email rows, plus
 * text-message and website rows when the profile has them. Tapping a row launches the matching
 * map, dial, email, SMS or browser intent. startActy checks connectivity and, when online, asks
 * the server how many profiles the app has, passing "profile selection enabled" through the "arg1"
 * extra; the screen config travels in a static field rather than in the intent. onCreate builds
 * the title and header, then rfrsh loads the profile and rebuilds the panel, the change button and
 * the list. rfrsh runs again whenever the profile picker reports a change.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.acty.PrflDtlActy.ItmType;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.ProfileHlpr;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.AddressDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileAddress;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfileEmail;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smalc.widget.SlctdPrflBarMgr;
import com.beldaro.smalc.widget.sb.SbScrnBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrType;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.util.List;

import org.acra.ACRA;
import org.apache.commons.lang.StringUtils;

public class ContactMeListActivity extends AppSessionActivity {

    private static final String LOG_TAG = LogUtil.makeLogTag(ContactMeListActivity.class);

    /**
     * Static, so it is shared by every instance: startActy writes it before launching and onCreate
     * reads it, and the last write wins.
     */
    private static SbViewDTO extraSbView;

    /**
     * Created on the first multi-email tap and then reused as is for later taps.
     */
    private AlertDialog slctEmailAltDlg;
    /**
     * Rebuilt on every multi-number dial tap; any previous instance is dismissed first.
     */
    private AlertDialog slctPhoneNmbrForDialAltDlg;
    private AlertDialog slctPhoneNmbrForTextAltDlg;

    /**
     * Starts the screen, deciding first whether profile selection is offered. Offline, it starts
     * at once with selection off. Online, it shows a blocking loading dialog while a background
     * task counts the app's profiles. Example: a count of 3 gives arg1 true, and a count of 1
     * gives false.
     */
    public static void startActy(Activity acty, SbViewDTO sbView) {
        final Intent intent = new Intent();
        intent.setClass(acty, ContactMeListActivity.class);
        // Stored before branching so onCreate sees it whether the activity starts at once or after
        // the count request.
        setExtraSbView(sbView);

        if (!NetworkUtil.isConnAvbl(acty)) {
            intent.putExtra("arg1", false);
            acty.startActivity(intent);

        } else {
            final AlertDialog dialog = AppDialogUtil.newLoadingDialog(acty);
            // Not cancelable, so the user cannot act while the count runs; onPostExecute dismisses
            // it on every path.
            dialog.setCancelable(false);
            dialog.show();

            // profile selection is only enabled when the app has more than one profile
            AsyncTask<Void, Void, AsyncTaskResult<BasicRespDTO<Long>>> loadCountTask =
                    new AsyncTask<Void, Void, AsyncTaskResult<BasicRespDTO<Long>>>() {
                        @Override
                        protected AsyncTaskResult<BasicRespDTO<Long>> doInBackground(Void... params) {
                            // Any exception is wrapped in the result instead of being thrown, so
                            // failures are handled on the UI thread in onPostExecute.
                            AsyncTaskResult<BasicRespDTO<Long>> result;
                            try {
                                BasicRespDTO<Long> obj =
                                        new SmsAppRS(acty).countAppProfiles(
                                                new AppHelper(acty).getAppId());
                                result = new AsyncTaskResult<BasicRespDTO<Long>>(obj);
                            } catch (Exception e) {
                                result = new AsyncTaskResult<BasicRespDTO<Long>>(e);
                            }
                            return result;
                        }

                        @Override
                        protected void onPostExecute(AsyncTaskResult<BasicRespDTO<Long>> rslt) {
                            // On failure the error is logged, reported through ACRA and shown as
                            // an alert, and the activity is not started.
                            if (rslt.getError() != null) {
                                final Exception e = rslt.getError();
                                Log.e(LOG_TAG, e.getMessage(), e);
                                ACRA.getErrorReporter().handleException(e);
                                DialogUtils.newAlrtDlg(acty, "Error 98058: An internal error occurred").show();
                            } else {
                                final BasicRespDTO<Long> resp = rslt.getResult();
                                // Only result code 1 counts as success. Any other code shows an
                                // alert and leaves the activity unstarted.
                                if (resp.getRsltCode() == 1) {
                                    intent.putExtra("arg1", resp.getData() > 1);
                                    acty.startActivity(intent);
                                } else {
                                    DialogUtils.newAlrtDlg(acty, "Error 54511: An internal error occurred").show();
                                }
                            }
                            // Runs after both branches, so the loading dialog closes whether or
                            // not the activity starts.
                            dialog.dismiss();
                        }
                    };
            loadCountTask.execute();
        }
    }

    /**
     * The header view currently attached, kept so initHdr can remove it before adding a new one.
     */
    private View hdrView;
    private TextView slctdPrflValVw;
    private TextView slctdPrflVal2Vw;
    /**
     * prfl is the selected profile DTO, which drives the name bar and business hours. profile is
     * the app's contact profile, which drives the list and the actions.
     */
    private ProfileDTO prfl;
    private Profile profile;
    private ProfileDeco profileDeco;
    private Address address;
    private String title;

    /**
     * Comes from the "arg1" extra and defaults to false when the extra is missing.
     */
    private boolean enblSlctPrfl;
    private SbViewDTO sbView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sbView = getExtraSbView();
        enblSlctPrfl = getIntent().getBooleanExtra("arg1", false);

        View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_contact_me);
        setContentView(contentView);

        // initTitle must run before initHdr, because the title-bar header shows the title field.
        initTitle();
        initHdr();
        rfrsh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view with the title on every resume, not only on first creation.
        AppTrckr.trckScrnVw(this, title);
    }

    @Override
    protected void onDestroy() {
        // Shown dialogs are dismissed before the activity goes away, which avoids a leaked-window
        // error.
        if (slctPhoneNmbrForDialAltDlg != null) {
            slctPhoneNmbrForDialAltDlg.dismiss();
        }
        if (slctPhoneNmbrForTextAltDlg != null) {
            slctPhoneNmbrForTextAltDlg.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The header is rebuilt after a 200 ms delay rather than immediately. The Handler is
        // created on the UI thread, so the rebuild runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initHdr();
            }
        }, 200);
    }

    /**
     * Loads both profiles and makes sure the address is fully loaded. The contact profile must
     * have at least one address: iterator().next() throws NoSuchElementException on an empty set,
     * and the first element is cast to ProfileAddress.
     */
    private void initProfile() {
        AppHelper appHlpr = new AppHelper(this);
        prfl = appHlpr.getSlctdPrfl();

        profile = new AppHelper(this).getAppContactProfile();

        // Called with every OutriggerAttribute value before ProfileDeco wraps the profile.
        Profile.init(profile, this, Profile.OutriggerAttribute.values());

        profileDeco = new ProfileDeco(profile);
        ProfileAddress profileAddress =
                (ProfileAddress) profile.getProfileAddresses().iterator().next();

        address = profileAddress.getAddress();
        // TODO: there should be a batch loading capability for local db lookups
        if (address.isLazyLoad()) {
            profileAddress.setAddress(AddressDbOperations.getInstance().findById(this,
                    address.getId()));
            address = profileAddress.getAddress();
        }
    }

    /**
     * The panel is shown when profile selection is enabled or business hours exist. Example:
     * selection off and an empty hours list hides the whole panel.
     */
    private void initPnl0() {
        final LinearLayout pnl0 = (LinearLayout) findViewById(R.id.pnl0);
        final TextView prflNm = (TextView) findViewById(R.id.prfl_nm);

        if (enblSlctPrfl) {
            prflNm.setText(SlctdPrflBarMgr.getTxt(prfl));
            prflNm.setVisibility(View.VISIBLE);
        } else {
            prflNm.setVisibility(View.GONE);
        }

        boolean hasBizHrs = (prfl != null && prfl.getBizHrsCfgs() != null && prfl
                .getBizHrsCfgs().size() > 0);

        final TextView bizHrsLblVw = (TextView) findViewById(R.id.biz_hrs_lbl);
        final TextView bizHrsValVw = (TextView) findViewById(R.id.biz_hrs_val);
        if (hasBizHrs) {
            // Only the first business-hours config is shown; any others are ignored.
            PrflBizHrsCfgDTO bizHrsCfg = prfl.getBizHrsCfgs().get(0);
            bizHrsLblVw.setVisibility(View.VISIBLE);
            bizHrsValVw.setVisibility(View.VISIBLE);
            bizHrsLblVw.setText(bizHrsCfg.getLbl());
            bizHrsValVw.setText(bizHrsCfg.getVal());
        } else {
            bizHrsLblVw.setVisibility(View.GONE);
            bizHrsValVw.setVisibility(View.GONE);
        }

        final boolean enblPnl0 = enblSlctPrfl || hasBizHrs;
        if (!enblPnl0) {
            pnl0.setVisibility(View.GONE);
        } else {
            pnl0.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the list. The address, phone and email rows are added every time. The text row is
     * added only when ProfileHlpr finds text-capable numbers, and the website row only when the
     * website is not blank; a website of only spaces gives no row.
     */
    private void initProfileItemList() {
        final LinearLayout listView = (LinearLayout) findViewById(R.id.list);
        // Required because rfrsh can run again after a profile change; without it the rows would
        // be appended a second time.
        listView.removeAllViews(); // clear any existing views
        final ContactMeLayoutBuilder lb = new ContactMeLayoutBuilder(this, listView, profile);
        lb.addItem(ItmType.ADDR);
        lb.addItem(ItmType.PHONE);
        lb.addItem(ItmType.EMAIL);
        final List<ProfilePhoneNumber> txtNbrs = ProfileHlpr.getTxtMsgNbrs(profile);
        if (txtNbrs.size() > 0) {
            lb.addItem(ItmType.TXT);
        }
        if (StringUtils.isNotBlank(profile.getWebsite())) {
            lb.addItem(ItmType.WEBSITE);
        }
        lb.setOnClickListItemListener(new OnClickContactOptListener(this));
    }

    private void initHdr() {
        Log.d(LOG_TAG, "Building header...");
        // Opened without the Contact Me tile (the login screen's sign-up button), the title bar header is used.
        SbScrnHdrDTO scrnHdr = sbView != null ? sbView.getAction().getCntctMeCfg().getViewCfg().getScrn().getHdr() : null;

        switch (scrnHdr != null ? scrnHdr.getType() : SbScrnHdrType.TYPE_0) {
            case TYPE_0:
                // The previous header is removed first so repeated calls, such as after a
                // configuration change, do not stack headers.
                if (hdrView != null) ((LinearLayout) findViewById(R.id.hdr)).removeView(hdrView);
                hdrView = LayoutInflater.from(this).inflate(R.layout.smalc_title_bar, null);
                TextView titleVw = (TextView) hdrView.findViewById(R.id.smalc_tv_title_id);
                titleVw.setText(title);
                LinearLayout hdrWrapView = (LinearLayout) findViewById(R.id.hdr);
                hdrWrapView.addView(hdrView);
                Log.d(LOG_TAG, "Added header view");
                break;
            case TYPE_10:
                try {
                    ((LinearLayout) findViewById(R.id.hdr)).setVisibility(View.GONE);

                    LinearLayout pnl1 = (LinearLayout) findViewById(R.id.pnl1);
                    if (hdrView != null) pnl1.removeView(hdrView);
                    hdrView = SbScrnBldr.getHdrType10View(this, scrnHdr.getImg0());
                    pnl1.addView(hdrView, 0);
                } catch (Exception e) {
                    Log.w(LOG_TAG, "Unable to build image header", e);
                }
                break;
        }
    }

    private void initTitle() {

        // A null sbView, a null label or an empty label all give "Contact Me".
        title = StringUtils.defaultIfEmpty(sbView != null ? sbView.getCfg().getLbl() : null, "Contact Me");
        setTitle(title);
    }

    private void initSlctPrflBtn() {
        Button chgBtn = (Button) findViewById(R.id.chg_btn);
        // The button is shown only when selection is enabled. It opens the profile picker with
        // request code 1, which onActivityResult matches.
        if (enblSlctPrfl) {
            chgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intnt = new Intent(ContactMeListActivity.this,
                            AppProfileSlctActy.class);
                    startActivityForResult(intnt, 1);
                }
            });

            chgBtn.setVisibility(View.VISIBLE);
        } else {
            chgBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1 is considered, and the screen refreshes only when the
        // picker sets "RSLT_EXTRA_CHGD" to true.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            boolean chgd = data.getBooleanExtra("RSLT_EXTRA_CHGD", false);
            if (chgd) {
                rfrsh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With several emails it shows a chooser dialog. With exactly one it opens an email intent
     * directly. With none it shows an alert.
     */
    private void handleSendEmailSelection() {
        if (profileDeco.isMultiEmails()) {
            String ttl = "Send Email via:";
            initSlctEmailAltDlg(ttl);
            slctEmailAltDlg.show();
        } else {
            String emailAddress = profileDeco.getFirstEmailAddress();
            if (StringUtils.isNotEmpty(emailAddress)) {
                String[] emlToList = new String[] {
                    emailAddress
                };
                new IntentHelper().startActivityEmail(this, "", emlToList, null, null,
                        "Send Email via:");
                // The tracker receives a fixed placeholder label, not the actual address; the dial
                // and SMS events do the same.
                trckUsrActnEvnt("Select Email", "<email address>");
            } else {
                DialogUtils.newAlrtDlg(this, "Could not find any email addresses").show();
            }
        }
    }

    private void handleDialPhoneSelection() {
        if (profileDeco.isMultiPhoneNumbers(null)) {
            initSlctPhoneNmbrForDialAltDlg();
            slctPhoneNmbrForDialAltDlg.show();
        } else {
            ProfilePhoneNumber profilePhoneNumber = profileDeco.getFirstPhoneNumberObj();
            if (profilePhoneNumber != null) {
                new IntentHelper().startActivityDial(this, profilePhoneNumber.getPhoneNumber());
                trckUsrActnEvnt("Select Tel", "<phone number>");
            } else {
                DialogUtils.newAlrtDlg(this, "Could not find any phone numbers").show();
            }
        }
    }

    /**
     * Text-capable numbers decide the path. More than one shows a chooser, exactly one starts an
     * SMS intent directly, and none shows an alert. Example: two numbers open the dialog listing
     * both.
     */
    private void handleSendTextSelection() {
        final List<ProfilePhoneNumber> nbrs = ProfileHlpr.getTxtMsgNbrs(profile);

        if (nbrs.size() > 1) {
            initSlctPhoneNmbrForTextAltDlg(nbrs);
            slctPhoneNmbrForTextAltDlg.show();
        } else if (nbrs.size() == 1) {
            final ProfilePhoneNumber nbr = nbrs.get(0);
            IntentHelper.startActyText(this, nbr.getPhoneNumber(), null,
                    "Action is not supported on this device.");
            trckUsrActnEvnt("Select Sms", "<phone number>");
        } else {
            DialogUtils.newAlrtDlg(this, "Could not find any phone numbers").show();
        }
    }

    /**
     * Only creates the dialog when none exists, so the chooser title and email list captured on
     * the first call stay in use afterwards.
     */
    private void initSlctEmailAltDlg(final String chooserTitle) {
        if (slctEmailAltDlg == null) {

            final List<ProfileEmail> list = profileDeco.getEmailList();

            final String[] items = ProfileDeco.emailListToStringArray(list);

            slctEmailAltDlg =
                    DialogUtils.newSingleChoiceItemsDialog(this, "Select a email", items, -1,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is used as an index into list, so items must be in the
                                    // same order as list.
                                    final ProfileEmail profileEmail = list.get(which);
                                    // Hidden rather than dismissed, so the same dialog instance
                                    // can be shown again on the next tap.
                                    slctEmailAltDlg.hide();
                                    String[] emlToList = new String[] {
                                        profileEmail.getAddress()
                                    };
                                    new IntentHelper().startActivityEmail(
                                            ContactMeListActivity.this, "", emlToList, null, null,
                                            chooserTitle);
                                    trckUsrActnEvnt("Select Email", "<email address>");
                                }
                            });
        }
    }

    /**
     * Reads the phone list from the current ProfileDeco each time, so the dialog lists the numbers
     * of the profile now loaded.
     */
    private void initSlctPhoneNmbrForDialAltDlg() {

        final List<ProfilePhoneNumber> list = profileDeco.getPhoneNumberObjList();

        final String[] items = ProfileDeco.phoneNbrsToStringArray(list);

        if (slctPhoneNmbrForDialAltDlg != null) {
            slctPhoneNmbrForDialAltDlg.dismiss();
        }
        slctPhoneNmbrForDialAltDlg =
                DialogUtils.newSingleChoiceItemsDialog(this, "Select a number", items, -1,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes list directly, relying on items being built from
                                // list in the same order.
                                final ProfilePhoneNumber profilePhoneNumber = list.get(which);
                                slctPhoneNmbrForDialAltDlg.hide();
                                new IntentHelper().startActivityDial(ContactMeListActivity.this,
                                        profilePhoneNumber.getPhoneNumber());
                                trckUsrActnEvnt("Select Tel", "<phone number>");
                            }
                        });
    }

    private void initSlctPhoneNmbrForTextAltDlg(final List<ProfilePhoneNumber> nbrs) {
        // Built from the same nbrs list the click handler indexes, so positions match.
        String[] items = ProfileDeco.phoneNbrsToStringArray(nbrs, null);
        if (slctPhoneNmbrForTextAltDlg != null) {
            slctPhoneNmbrForTextAltDlg.dismiss();
        }
        slctPhoneNmbrForTextAltDlg =
                DialogUtils.newSingleChoiceItemsDialog(this, "Select a number", items, -1,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final ProfilePhoneNumber nbr = nbrs.get(which);
                                slctPhoneNmbrForTextAltDlg.hide();
                                IntentHelper.startActyText(ContactMeListActivity.this,
                                        nbr.getPhoneNumber(), null,
                                        "Action is not supported on this device.");
                                trckUsrActnEvnt("Select Sms", "<phone number>");
                            }
                        });
    }

    /**
     * Sends every user action under the "User Action" category, with no value.
     */
    protected void trckUsrActnEvnt(String actn, String label) {
        AppTrckr.trckEvnt(AppTrckr.getTrckr(this), "User Action", actn, label, null);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Read by ContactMeLayoutBuilder to fill the address row's subtitle.
     */
    public Address getAddress() {
        return address;
    }

    /**
     * initProfile must run first, because every later step reads prfl or profile.
     */
    private void rfrsh() {
        initProfile();
        initSlctPrflBtn();
        initPnl0();
        initProfileItemList();
    }

    public static SbViewDTO getExtraSbView() {
        return extraSbView;
    }

    public static void setExtraSbView(SbViewDTO extraSbView) {
        ContactMeListActivity.extraSbView = extraSbView;
    }

    /**
     * Static nested class holding an explicit activity reference. It maps each tapped item type to
     * its action and turns exceptions into alerts.
     */
    private static class OnClickContactOptListener implements
            LinearLayoutBuilder.OnClickListItemListener<ItmType> {

        private ContactMeListActivity activity;

        public OnClickContactOptListener(ContactMeListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(ItmType listItem) {
            try {
                IntentHelper intentHelper = new IntentHelper();
                // Read once per tap but used only by the address branch.
                Address addr = activity.address;
                if (listItem.equals(ItmType.ADDR)) {
                    IntentHelper.startMapActivity(activity, addr.getLine1(), addr.getLine2(),
                            addr.getCity(), addr.getState(), addr.getZip());
                    activity.trckUsrActnEvnt("Select Geo", "<map address>");
                } else if (listItem.equals(ItmType.PHONE)) {
                    activity.handleDialPhoneSelection();
                } else if (listItem.equals(ItmType.EMAIL)) {
                    activity.handleSendEmailSelection();
                } else if (listItem.equals(ItmType.TXT)) {
                    activity.handleSendTextSelection();
                } else if (listItem.equals(ItmType.WEBSITE)) {
                    String url = activity.profile.getWebsite();
                    // A null or empty URL does nothing and shows no alert.
                    if (url != null && url.length() != 0) {
                        intentHelper.startActivityViewWeb(activity, url);
                        activity.trckUsrActnEvnt("Select Link", "<web address>");
                    }
                }
            } catch (ActivityNotFoundException e) {
                // This happens when no installed app can handle the intent. It is caught before
                // the general Exception because it is a subclass, so the user gets the more
                // specific message.
                Log.w(this.getClass().getCanonicalName(), e.getMessage(), e);
                DialogUtils.newAlrtDlg(activity, "The action is not supported on the device.")
                        .show();
            } catch (Exception e) {
                Log.e(this.getClass().getCanonicalName(), e.getMessage(), e);
                DialogUtils.newAlrtDlg(activity, "Error: could not complete the action.").show();
            }
        }
    }
}
