package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import android.app.Activity;

/** Robolectric's Activity.removeDialog forgets a managed dialog and leaves it showing; a device dismisses it. */
@Implements(Activity.class)
public class DeviceShadowActivity extends ShadowActivity
{
	@Override
	@Implementation
	protected void removeDialog(int id)
	{
		try
		{
			dismissDialog(id);
		}
		catch (IllegalArgumentException e)
		{
			// no dialog with that id
		}
		super.removeDialog(id);
	}
}
