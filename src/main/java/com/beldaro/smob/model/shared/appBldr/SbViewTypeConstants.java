/*
 * Defines the entity and field names for a view-type record and the fixed catalogue of view types
 * it can hold. Each SbViewTypeName constant carries four values fixed at declaration: a singleton
 * flag, a display name, an editable flag and default view text. fromStr turns a list of constant
 * names back into constants, and isHomeOrScrn picks out LAYOUT0 and the home templates by name
 * suffix.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.util.ArrayList;
import java.util.List;

public interface SbViewTypeConstants {

  /**
   * These keys name the entity and its fields; FIELD_TYPE_NAME_STR matches the typeNameStr string
   * property that SbViewTypeDTO offers next to the enum-valued typeName.
   */
  String ENTITY_NAME = "SbViewType";
  String FIELD_ID = "id";
  String FIELD_TYPE_NAME = "typeName";
  String FIELD_TYPE_NAME_STR = "typeNameStr";
  String FIELD_ICON_0 = "icon0";
  
  /**
   * Constant names are what SbViewTypeDTO.getTypeNameStr returns via name() and what valueOf reads
   * back, so renaming a constant makes valueOf throw for strings produced under the old name.
   */
  public static enum SbViewTypeName {        
      TMPL10_HOME(true, "", false, "Home"),
      TMPL40_HOME(true, "", false, "Home"),
      TMPL50_HOME(true, "", false, "Home"),
      TMPL60_HOME(true, "", false, "Home"),
      TMPL70_HOME(true, "", false, "Home"),
      /**
       * LAYOUT0 and the five home templates are exactly the six constants for which isHomeOrScrn
       * returns true.
       */
      LAYOUT0(false, "", false, ""),
      LAYOUT0_ITEM_SCREEN(false, "Screen", true, ""),
      LAYOUT0_ITEM_ABOUT(true, "About", true, "About"),
      LAYOUT0_ITEM_CONTACT_ME(true, "Contact Me", true, "Contact Me"),
      LAYOUT0_ITEM_EXT_LINK(false, "Web Page Link", true, ""),
      LAYOUT0_ITEM_GOLF_TOURNAMENT(true, "Golf Tournament", true, ""),
      LAYOUT0_ITEM_TXT_MSG_SHORTCUT(false, "Text Message Shortcut", true, ""),
      LAYOUT0_ITEM_F0_FORM(false, "Form", true, ""),
      LAYOUT0_ITEM_FND_TOW_TRUCK(false, "Find Tow Truck", false, "Find Tow Truck"),
      LAYOUT0_ITEM_MK_SEP_PYMNT(true, "Make Payment", true, "Make Payment"),
      LAYOUT0_ITEM_MK_SWIPE_SEP_PYMNT(true, "Make Swipe Payment", true, "Make Swipe Payment"),
      LAYOUT0_ITEM_VIEW_CERTS(true, "View Certificates", false, "View Certificates"),
      LAYOUT0_ITEM_VIEW_ID_CARDS(true, "View ID Cards", false, "View ID Cards"),
      LAYOUT0_ITEM_VIEW_SHARED_FILES(true, "View Shared Files", false, "View Shared Files"),
      LAYOUT0_ITEM_CONTENT_PAGE(false, "Content Page", true, "Content Page"),
      LAYOUT0_ITEM_FND_ON_MAP(false, "Find on Map", true, "Find on Map"),
      LAYOUT0_ITEM_FACEBOOK_LNCHR(false, "Facebook Launcher", true, "Facebook Launcher"),
      LAYOUT0_ITEM_PHONE_DIALER_SHORTCUT(false, "Phone Dailer Shortcut", true, "Phone Dialer Shortcut"),
      LAYOUT0_ITEM_EMAIL_COMPOSE_SHORTCUT(false, "Email Compose Shortcut", true, "Email Compose Shortcut"),
      LAYOUT0_ITEM_WEB_FEED(false, "Web Feed", true, "Web Feed"),
      LAYOUT0_ITEM_SEHC_F0_FORM_LNK(false, "Survey", true, "Survey"),
      LAYOUT0_ITEM_CALC0(false, "Calculator 0", true, "Calculator 0"),
      LAYOUT0_ITEM_CALC1(false, "Calculator 1", true, "Calculator 1"),
      LAYOUT0_ITEM_CALC2(false, "Calculator 2", true, "Calculator 2"),
      LAYOUT0_ITEM_CALC3(false, "Calculator 3", true, "Calculator 3"),    
      RICH_TXT(false, "Rich Text", true, "Rich Text"),
      OE_F0_FORM(false, "EZ Enroll Me Form", true, "EZ Enroll Me Form"),
      OE_PORTAL(false, "EZ Enroll Me Portal", true, "EZ Enroll Me Portal"),
      MI_TRK(true, "Mileage Tracker", true, "Mileage Tracker"),
      LCTR(false, "Locator", true, "Locator"),
      MDV(false, "Master-Detail View", true, "");

      /**
       * Assigned only by the constructor and read through getters, with no setters, so each
       * constant keeps its declared values.
       */
      private boolean singleton;
      private String displayName;
      private boolean editable;
      private String defViewText;
        
      private SbViewTypeName(boolean singleton,
        final String displayName, final boolean editable, 
        String defViewText) {
        this.singleton = singleton;
        this.displayName = displayName;
        this.editable = editable;
        this.defViewText = defViewText;
      }
        
      public boolean isSingleton() { return singleton; }
      public String getDisplayName() { return displayName; }
      public boolean isEditable() { return editable; }
      public String getDefViewText() { return defViewText; }

    /**
     * Converts each string with valueOf in list order, keeping duplicates; an empty list gives an
     * empty list, e.g. ["LCTR", "MDV"] gives [LCTR, MDV]. An unknown or differently cased name
     * throws IllegalArgumentException, and a null element throws NullPointerException.
     */
    public static List<SbViewTypeName> fromStr(List<String> typeStrs) {
      List<SbViewTypeName> types = new ArrayList<SbViewTypeName>();
      for (String typeStr : typeStrs) {
        types.add(SbViewTypeName.valueOf(typeStr));
      }
      return types;
    }

    /**
     * Matching is by name suffix, so TMPL40_HOME gives true while LAYOUT0_ITEM_SCREEN gives false
     * because its name ends in _SCREEN.
     */
    public boolean isHomeOrScrn() {
      // LAYOUT0 or any of the *_HOME templates
      return this.equals(SbViewTypeName.LAYOUT0) || this.name().endsWith("_HOME");
    }
      
  }; 

}
