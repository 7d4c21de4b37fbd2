package com.beldaro.smob.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;

/**
 * Splash screen that runs background work and then starts the target Activity.
 */
public abstract class AbsSplashActivity extends Activity implements AsyncTaskCompleteListener<Void> {

	private Class<?> targetClass;
	/**
	 * contains data that should go to the {@link #startIntent} - if non-null
	 * it is started instead of a new Intent for {@link #targetClass}
	 */
	private Intent targetIntent;
	
    /**
     * The view is set up before the background task starts, and the target is launched only after
     * doInBackground returns.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		initView();
	    
	    assert targetClass == null : "Did you forget to set targetClass?";
	     
	    //create async task with args for AbsAppAsyncTask constructor
	    AbsAppAsyncTask<Void,Void,Void> task = new AbsAppAsyncTask<Void,Void,Void>(this, this) {

			@Override
			protected Void doInBackground(Void... params) {
				AbsSplashActivity.this.doInBackground();
				return null;
			}

		};

		//execute the task - this will call the onTaskComplete() method on callback object
	    task.execute();
	}

	/**
	 * When a target Intent has been set, it is used instead of a fresh one. Either way, its class
	 * is overwritten with targetClass.
	 */
	@Override
	public void onTaskComplete(Void result) {
		if (targetIntent == null) {
			this.startActivity(targetClass);
		}
		else {
			this.startIntent(targetIntent);
		}
	}
	
	
	//----METHODS----
    protected void startActivity(Class<?> targetClass) {
    	setTargetClass(targetClass);
		this.startIntent(new Intent());
    }
    
    /**
     * The class is set on the given Intent, so its extras are kept. This splash finishes so that
     * Back does not return to it.
     */
    protected void startIntent(Intent intent) {
		intent.setClass(this, targetClass);
		startActivity(intent);
		finish();
	}
	

	/**
	 * Sets up the splash screen view.
	 */
	protected abstract void initView();
	/**
	 * Background work of the splash screen, run by an async task.
	 * 
	 * <p>Make sure to call {@link #setTargetClass} from your 
	 * implementation</p>
	 */
	protected abstract void doInBackground();

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}
	
	/**
	 * Set this <code>targetIntent</code> if the target <code>Activity</code> you want to
	 * target requires data passed to it via an <code>Intent</code> in 
	 * <code>onCreate()</code>.
	 * @param targetIntent
	 */
	public void setTargetIntent(Intent targetIntent) {
		this.targetIntent = targetIntent;
	}

}
