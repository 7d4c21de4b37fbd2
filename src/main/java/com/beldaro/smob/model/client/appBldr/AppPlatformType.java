/*
 * Enum of platform targets, each carrying four strings; AppPlatformDTO's factories copy them into
 * DTOs.
 */
package com.beldaro.smob.model.client.appBldr;

public enum AppPlatformType {
    ANDROID_3("android-3", "ANDROID", "1.5", "3"),
    ANDROID_4("android-4", "ANDROID", "1.6", "4");

	private String id;
	private String title;
	private String version;
    private String apiLevel;
	
    /**
     * Argument order is id, title, version, apiLevel; all four are strings, so swapping two still
     * compiles and only the values show the mistake.
     */
    AppPlatformType(String id, String title, String version, String apiLevel) {
		this.id = id;
		this.title = title;
        this.version = version;
        this.apiLevel = apiLevel;
	}

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getVersion() {
		return version;
	}
    public String getApiLevel() {
        return apiLevel;
    }
}
