/*
 * Describes one app feature by title, Type and order position. load fills a single field from a
 * name and a string value. Two comparator factories sort by orderId or by title, and contains
 * checks a list for a Type. Constants names the fields and a DOM root node.
 */
package com.beldaro.smob.model.shared;

import java.util.Comparator;
import java.util.List;

public class SAppFtr {
  private String title;
  private Type type;
  private Integer orderId = 0;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public Integer getOrderId() {
    return orderId;
  }

  public void setOrderId(Integer orderId) {
    this.orderId = orderId;
  }
  
  public final static void load(SAppFtr obj, String methodName, String strVal) {
    // Field names match case-insensitively, and unknown names are ignored. Null or empty orderId
    // text keeps the default of 0.
    if (methodName.equalsIgnoreCase(Constants.FIELD_ORDER_ID)) {
      if ((strVal != null) && (strVal.length() > 0)) {
        obj.setOrderId(Integer.parseInt(strVal));
      }
    } else if (methodName.equalsIgnoreCase(Constants.FIELD_TITLE)) {
      obj.setTitle(strVal);
    } else if (methodName.equalsIgnoreCase(Constants.FIELD_TYPE)) {
      // valueOf needs the exact constant name, so "main" throws IllegalArgumentException and null
      // throws NullPointerException.
      obj.setType(Type.valueOf(strVal));
    }
  }

  public static Comparator<SAppFtr> newOrderIdComparatorInstance() {
    return new Comparator<SAppFtr>() {
      @Override
      public int compare(SAppFtr o1, SAppFtr o2) {
        // Sorts ascending, so orders 2, 0, 1 become 0, 1, 2. A null orderId set through the setter
        // throws here.
        return o1.getOrderId().compareTo(o2.getOrderId());
      }
    };
  }

  public static Comparator<SAppFtr> newTitleComparatorInstance() {
    return new Comparator<SAppFtr>() {
      @Override
      public int compare(SAppFtr o1, SAppFtr o2) {
        // Ignores case, so "about" and "About" tie; a null title throws.
        return o1.getTitle().compareToIgnoreCase(o2.getTitle());
      }
    };
  }

  public static boolean contains(List<SAppFtr> ftrs, Type type) {
    boolean f = false;
    for (SAppFtr ftr : ftrs) {
      // Stops at the first match. A null type throws, while features with a null type simply fail
      // to match.
      if (type.equals(ftr.getType())) {
        f = true;
        break;
      }
    }
    return f;
  }

  public final class Constants {
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_ORDER_ID = "orderId";
    
    public static final String DOM_ROOT_NODE_NAME = "SAppFtr";
  }

  public enum Type {
    MAIN,
    CONTACT_ME,
    ABOUT,
    FIND_TOW_TRUCK,
    EXT_LINKS,
    MAKE_SEP_PAYMENT,
    MAKE_SWIPE_SEP_PAYMENT,
    VIEW_CERTS,
    VIEW_ID_CARDS,
    VIEW_SHARED_FILES,
    TXT_MSG_SHORTCUTS,
    F0_FORMS,
    CONTENT_PAGES,
    FND_ON_MAP,
    PN0,
    FACEBOOK_LNCHR,
    PHONE_DIALER_SHORTCUTS,
    EMAIL_COMPOSE_SHORTCUTS,
    WEB_FEED,
    SEHC_F0_FORM_LNK,
    CALC0,
    CALC1,
    CALC2,
    CALC3,
  }

}
