/*
 * Wraps an AppTxtMsgAction in a ListItem titled with its item name, keeping the action as source
 * object and showing the message icon.
 */
package com.beldaro.smob.android.common.model;

import com.beldaro.smob.android.R;

public class AppTxtMsgActionListItemTransformer {
   public static ListItem transform(AppTxtMsgAction model) {
      ListItem listItem = new ListItem();
      listItem.setSourceObject(model);
      listItem.setTitle(model.getItemName());
      listItem.setIconResId(R.drawable.alc_message);
      return listItem;
   }
}
