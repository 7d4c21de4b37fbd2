package host;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import android.widget.TabHost;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and adds their indicators to the TabHost itself, so tapping a
 * tab does nothing and every tab's content shows; with this one the real TabHost runs, as on a device.
 */
@Implements(TabHost.class)
public class DeviceShadowTabHost extends ShadowViewGroup
{
	/** The real TabSpec, for the same reason. */
	@Implements(TabHost.TabSpec.class)
	public static class DeviceShadowTabSpec
	{
	}
}
