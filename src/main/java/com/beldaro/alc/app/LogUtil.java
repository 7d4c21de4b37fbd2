package com.beldaro.alc.app;

public class LogUtil {

    /**
     * The tag for android.util.Log calls is the class's simple name, e.g. "SmsAppRS". Log.isLoggable
     * rejects tags longer than 23 characters on older devices, so longer names are cut to 23.
     */
    public static String makeLogTag(Class<?> cls) {
        String tag = cls.getSimpleName();
        return (tag.length() > 23) ? tag.substring(0, 23) : tag;
    }

}
