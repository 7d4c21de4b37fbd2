/*
 * Serializable description of a target platform made only of strings: id, title, version and API
 * level, each empty rather than null by default. The two static factories copy every field from
 * the matching AppPlatformType constant into a fresh instance. Each call therefore returns a
 * separate object that callers may change without touching the enum or other instances.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppPlatformDTO implements Serializable {
	private static final long serialVersionUID = -2216322899581088928L;

	private String id = "";
	private String platformTitle = "";
	private String platformVersion = "";
    private String platformApiLevel = "";

	public String getPlatformTitle() {
		return platformTitle;
	}
	public void setPlatformTitle(String platformTitle) {
		this.platformTitle = platformTitle;
	}
	public String getPlatformVersion() {
		return platformVersion;
	}
	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
    public String getPlatformApiLevel() {
        return platformApiLevel;
    }
    public void setPlatformApiLevel(String platformApiLevel) {
        this.platformApiLevel = platformApiLevel;
    }

    /**
     * Example: the result has id android-3, title ANDROID, version 1.5 and API level 3, all read
     * from AppPlatformType.ANDROID_3.
     */
    public static AppPlatformDTO getAndroid3PlatformInstance() {
        final AppPlatformDTO platform = new AppPlatformDTO();
        platform.setId(AppPlatformType.ANDROID_3.getId());
        platform.setPlatformTitle(AppPlatformType.ANDROID_3.getTitle());
        platform.setPlatformVersion(AppPlatformType.ANDROID_3.getVersion());
        platform.setPlatformApiLevel(AppPlatformType.ANDROID_3.getApiLevel());
        return platform;
    }

    /**
     * Same steps from ANDROID_4, giving id android-4, title ANDROID, version 1.6 and API level 4.
     */
    public static AppPlatformDTO getAndroid4PlatformInstance() {
        final AppPlatformDTO platform = new AppPlatformDTO();
        platform.setId(AppPlatformType.ANDROID_4.getId());
        platform.setPlatformTitle(AppPlatformType.ANDROID_4.getTitle());
        platform.setPlatformVersion(AppPlatformType.ANDROID_4.getVersion());
        platform.setPlatformApiLevel(AppPlatformType.ANDROID_4.getApiLevel());
        return platform;
    }

}
