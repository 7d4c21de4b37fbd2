/*
 * Adds a data connection check before moving to the next or previous page. When there is no
 * connection, the offset is left as it is and an alert with an OK button is shown instead of
 * loading. The first, last and refresh moves are inherited without this check.
 */
package com.beldaro.alc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.beldaro.alc.net.NetworkUtil;

public class ConnReqPagingToolBarViewManager extends BasePagingToolBarViewManager {
  public ConnReqPagingToolBarViewManager(Context context, LinearLayout parentView) {
    super(context, parentView);
  }

  @Override
  public void nextPage() {
    if (NetworkUtil.isDataConnectionAvailable(context)) {
      super.nextPage();
    }
    else {
      AlertDialog ad = DialogUtils.newMessageAlertDialog(context, "No network connection.  Please connect and try again", true);
      ad.show();
    }
  }

  @Override
  public void prevPage() {
    if (NetworkUtil.isDataConnectionAvailable(context)) {
      super.prevPage();
    }
    else {
      AlertDialog ad = DialogUtils.newMessageAlertDialog(context, "No network connection.  Please connect and try again", true);
      ad.show();
    }
  }
}
