package com.beldaro.smalc.cda.app.cf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

/**
 * Menu of five buttons, btn0 to btn4. Each one opens a screen chosen by the subclass, but only
 * while a data connection is available; otherwise it shows an alert.
 */
public abstract class AbsCFFilterOptionsActivity extends AppSessionActivity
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

    /*--------------------------------------------------------------------------------------------*/
    
    protected static final String LOG_TAG = LogUtil.makeLogTag(AbsCFFilterOptionsActivity.class);


    /*--------------------------------------------------------------------------------------------*/
    
    /**
     * @param savedInstanceState
     * Current saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
        
        View view = CustomBackgroundHelper.inflate(this, R.layout.smalc_cda_cf_filter_options);
        setContentView(view);
        
        // The title is fixed here and is the same for every subclass.
        TextView txtTitle = (TextView)this.findViewById(R.id.txt_title);
        txtTitle.setText("Filter Forms");

        // Each button is wired in its own method, so a subclass can override one without the
        // others. The layout must contain btn0 to btn4, because each listener is set straight on
        // the looked-up view.
        onCreateBtn0();
        onCreateBtn1();
        onCreateBtn2();
        onCreateBtn3();
        onCreateBtn4();
    }

    /*--------------------------------------------------------------------------------------------*/
    
    protected void onCreateBtn0()
    {
        // This is the btn0 button, which opens the hierarchy list.
        Button btnLogin = (Button)findViewById(R.id.btn0);
        btnLogin.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                // Network connection
                if(NetworkUtil.isDataConnectionAvailable(AbsCFFilterOptionsActivity.this))
                {
                    // The tapped view is passed through unchanged to the subclass.
                    startHiearchyPagingListActivity(v);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(
                            AbsCFFilterOptionsActivity.this,
                            "No network connection.  Please connect and try again",
                            true).show();
                }
            }
        });        
    }

    /*--------------------------------------------------------------------------------------------*/
    
    protected void onCreateBtn1()
    {
        Button btnLogin = (Button)findViewById(R.id.btn1);
        btnLogin.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                // Network connection
                if(NetworkUtil.isDataConnectionAvailable(AbsCFFilterOptionsActivity.this))
                {
                    startSharedHiearchyPagingListActivity(v);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(
                            AbsCFFilterOptionsActivity.this,
                            "No network connection.  Please connect and try again",
                            true).show();
                }
            }
        });        
    }

    /*--------------------------------------------------------------------------------------------*/
    
    protected void onCreateBtn2()
    {
        Button btnLogin = (Button)findViewById(R.id.btn2);
        btnLogin.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                // Network connection
                if(NetworkUtil.isDataConnectionAvailable(AbsCFFilterOptionsActivity.this))
                {
                    startFilterByProfileActivity(v);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(
                            AbsCFFilterOptionsActivity.this,
                            "No network connection.  Please connect and try again",
                            true).show();
                }
            }
        });        
    }
    
    /*--------------------------------------------------------------------------------------------*/
    
    protected void onCreateBtn3()
    {
        Button btnLogin = (Button)findViewById(R.id.btn3);
        btnLogin.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                // Network connection
                if(NetworkUtil.isDataConnectionAvailable(AbsCFFilterOptionsActivity.this))
                {
                    startMblF0FrmRspPagingListActivity(v);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(
                            AbsCFFilterOptionsActivity.this,
                            "No network connection.  Please connect and try again",
                            true).show();
                }
            }
        });        
    }
    
    /*--------------------------------------------------------------------------------------------*/
    
    protected void onCreateBtn4()
    {
        Button btnLogin = (Button)findViewById(R.id.btn4);
        btnLogin.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                // Network connection
                if(NetworkUtil.isDataConnectionAvailable(AbsCFFilterOptionsActivity.this))
                {
                    startSharedMblF0FrmRspPagingListActivity(v);
                }
                else
                {
                    DialogUtils.newMessageAlertDialog(
                            AbsCFFilterOptionsActivity.this,
                            "No network connection.  Please connect and try again",
                            true).show();
                }
            }
        });        
    }

    /*--------------------------------------------------------------------------------------------*/
    
    /**
     * Start the {@code HiearchyPagingListActivity} activity.
     */
    protected abstract void startHiearchyPagingListActivity(View aview);
    
    /**
     * Start the {@code SharedHiearchyPagingListActivity} activity.
     */
    protected abstract void startSharedHiearchyPagingListActivity(View aview);    
    
    /**
     * Start the {@code FilterByProfileActivity} activity.
     */
    protected abstract void startFilterByProfileActivity(View aview);
    
    /**
     * Start the {@code MblF0FrmRspPagingListActivity} activity.
     */
    protected abstract void startMblF0FrmRspPagingListActivity(View aview);

    /**
     * Start the {@code SharedMblF0FrmRspPagingListActivity} activity.
     */
    protected abstract void startSharedMblF0FrmRspPagingListActivity(View aview);    
    
    /*--------------------------------------------------------------------------------------------*/
}
