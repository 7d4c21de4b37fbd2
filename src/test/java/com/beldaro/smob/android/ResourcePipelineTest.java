package com.beldaro.smob.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.res.Resources;

/**
 * The numbers in the given R class reach the values written in res/values through the compiled resources.
 * A plain Application: this checks the resources alone, not the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest
{
	@Test
	public void givenNumbersLoadTheWrittenValues()
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();

		assertEquals("sms_rs_host", res.getResourceEntryName(R.string.sms_rs_host));
		assertEquals("127.0.0.1", res.getString(R.string.sms_rs_host));
		assertEquals("sms_rs_port", res.getResourceEntryName(R.integer.sms_rs_port));
		assertEquals(8180, res.getInteger(R.integer.sms_rs_port));
		assertEquals("app_id", res.getResourceEntryName(R.integer.app_id));
		assertEquals(10171, res.getInteger(R.integer.app_id));
	}
}
