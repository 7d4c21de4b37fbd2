/*
 * Concrete proxy that adds only its own log tag. Both constructors pass their arguments unchanged
 * to AbsSehcRsProxy, and their parameter lists are the ones SehcRS looks up by reflection.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

public class SehcRsDefaultProxy extends AbsSehcRsProxy {
  private static final String LOG_TAG = SehcRsDefaultProxy.class.getSimpleName();
  
  public SehcRsDefaultProxy(Context context, SehcCredentials credentials, 
      String scheme, String host, int port) {
    super(context, credentials, scheme, host, port);
  }
  
  public SehcRsDefaultProxy(Context context, SehcCredentials credentials, 
      String scheme, String host, int port, int connTimeout) {
    super(context, credentials, scheme, host, port, connTimeout);
  }
  
  /**
   * Returns this class's simple name for use as the log tag.
   */
  @Override
  public String getLogTag() {
    return LOG_TAG;
  }
}
