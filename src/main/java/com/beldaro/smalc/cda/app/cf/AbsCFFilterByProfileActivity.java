package com.beldaro.smalc.cda.app.cf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.view.ViewUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.app.LoginReqActivity;
import com.beldaro.cda.android.widget.ProfilePagingListActivityHelper0;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

/**
 * Abstract screen that lists profiles in pages and lets the user search them by name. Subclasses
 * decide what tapping a profile does through startNextActivity.
 */
public abstract class AbsCFFilterByProfileActivity extends LoginReqActivity
{
    /**
     * Starts clazz with an explicit intent that carries no extras.
     */
    public static void startActivityFrom(Context from, Class<?> clazz)
    {
        Intent intent = new Intent();
        intent.setClass(from, clazz);
        from.startActivity(intent);
    }
    
    /**
     * This is created in onCreate, but it is only usable after init has been given the list views.
     */
    protected ProfilePagingListActivityHelper0 listActivityHelper;
    
    /*----------------------------------------------------------------------------*/
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final LoginReqActivity acty = this;
        // The helper is bound to cdaRsProxy here, but it gets its views later (see init below),
        // once the layout has been inflated.
        listActivityHelper = new ProfilePagingListActivityHelper0(acty, cdaRsProxy);
        
        // These steps must run in this order. The title, the find panel and the list helper all
        // look up views in the layout that initView inflates, so an overriding initView must keep
        // txt_title, btn_find, fld_find, view_scroll, view_list and paging_toolbar.
        initView();
        initTitleTextView(newHeaderTitle());
        initFindPanel();
        
        ScrollView scrollView = (ScrollView)findViewById(R.id.view_scroll);
        LinearLayout listView = (LinearLayout)findViewById(R.id.view_list);
        LinearLayout pagingToolbar = (LinearLayout)findViewById(R.id.paging_toolbar);
        listActivityHelper.init(newOnClickListItemListener(), scrollView, listView, pagingToolbar);
        
        // Without stored credentials, nothing loads here. Login runs first, and a successful login
        // restarts this activity (request code 1).
        if (CdaAppData.instance.getCredentials(acty) != null)
        {
            firstPageLoad();
        }
        else
        {
            startLoginActivityForResult();
        }
    }
    
    /**
     * Loads the first page only when a data connection exists. Otherwise an alert is shown and the
     * list keeps whatever it already shows.
     */
    private void firstPageLoad()
    {
        final LoginReqActivity acty = this;
        if (NetworkUtil.isDataConnectionAvailable(acty))
        {
            listActivityHelper.getViewManager().getPagingToolBarViewManager().firstPage();
        }
        else
        {
            DialogUtils.newMessageAlertDialog(acty,
                                              "No network connection.  Please connect and try again",
                                              true).show();
        }
    }
    
    /*----------------------------------------------------------------------------*/
    
    /**
     * Initialize view.
     */
    protected void initView()
    {
        View view = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_filter_profile);
        setContentView(view);
    }
    
    protected String newHeaderTitle()
    {
        return "Choose a Person";
    }
    
    protected void initTitleTextView(String txtTitle)
    {
        TextView titleView = (TextView)findViewById(R.id.txt_title);
        titleView.setText(txtTitle);
    }
    
    /*----------------------------------------------------------------------------*/
    
    /**
     * Initialize the find panel, which allows a user to search profiles by name.
     */
    protected void initFindPanel()
    {
        Button btnFind = (Button)findViewById(R.id.btn_find);
        btnFind.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ViewUtils.hideSoftInputFromWindow(v);
                
                EditText fldFind = (EditText)findViewById(R.id.fld_find);
                
                // The criteria object comes from CdaAppData and is not local to this screen. Every
                // other filter is reset to "" and the first-letter filter to null, so a search
                // matches by name alone. An empty field searches with an empty name.
                ProfileCriteriaDTO criteria = CdaAppData.instance.getProfileCriteria();
                criteria.setName(fldFind.getText().toString());
                criteria.setAll("");
                criteria.setTag("");
                criteria.setExactTag("");
                criteria.setNote("");
                criteria.setDescription("");
                criteria.setPhoneNumber("");
                criteria.setFaxNumber("");
                criteria.setEmail("");
                criteria.setWebsite("");
                criteria.setAddress("");
                criteria.setAddressCity("");
                criteria.setAddressState("");
                criteria.setAddressZipCode("");
                criteria.setRelationshipType("");
                criteria.setCompanyName("");
                criteria.setGroup("");
                criteria.setFilterByFirstLetterProperty(null);
                
                firstPageLoad();
            }
        });
    }
    
    /*----------------------------------------------------------------------------*/
    
    @Override
    public void startLoginActivityForResult()
    {
        Intent intent = new Intent();
        intent.setClass(this, loginActivityClass());
        // Request code 1 is the one handled by the login branch of onActivityResult.
        startActivityForResult(intent, 1);
    }
    
    protected Class<?> loginActivityClass()
    {
        return LoginActivity.class;
    }
    
    /*----------------------------------------------------------------------------*/
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = new BasicDialogHandler().createDialog(id, this);
        return dialog;
    }
    
    /*----------------------------------------------------------------------------*/
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Login result. On RESULT_OK the same intent is relaunched and this instance finishes,
            // so onCreate runs again with credentials and loads the list. Any other result leaves
            // the screen unloaded.
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    /**
                     * Restart current activity.
                     */
                    Intent intent = getIntent();
                    startActivity(intent);
                    finish();
                }
                break;
            // On RESULT_OK, request code 2 reloads the first page with the current criteria.
            case 2:
                if (resultCode == Activity.RESULT_OK)
                {
                    firstPageLoad();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * Create a click handler for the list items.
     * When one of the list items are clicked on, respond accordingly,
     * by dispatching the appropriate action.
     * 
     * @return Click handler for the list items.
     */
    protected LinearLayoutBuilder0.OnClickListItemListener<ProfileDTO> newOnClickListItemListener()
    {
        final LoginReqActivity acty = this;
        LinearLayoutBuilder0.OnClickListItemListener<ProfileDTO> listener = new LinearLayoutBuilder0.OnClickListItemListener<ProfileDTO>()
        {
            @Override
            public void onClick(int itemIndex, ProfileDTO model)
            {
                // Connectivity is checked at tap time, because the next screen needs the network.
                if (NetworkUtil.isDataConnectionAvailable(acty))
                {
                    startNextActivity(itemIndex, model);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(acty,
                                                      "No network connection.  Please connect and try again",
                                                      true).show();
                }
            }
        };
        return listener;
    }
    
    /*----------------------------------------------------------------------------*/
    
    protected abstract void startNextActivity(int index, ProfileDTO model);
    
    /*----------------------------------------------------------------------------*/
}
