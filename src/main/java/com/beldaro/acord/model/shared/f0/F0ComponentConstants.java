/*
 * Collects size limits, form labels and the component Type enum. Each Type carries a display
 * description, and Type.toNames turns a list of types into their enum names in the same order.
 * Utils sorts types into option types and input-text types.
 */
package com.beldaro.acord.model.shared.f0;

import java.util.ArrayList;
import java.util.List;

public interface F0ComponentConstants {

	int MX_SZ_LBL = 250;

	int MX_SZ_XFDF_FLD_NM = 100;

	int MX_SZ_XFDF_FLD_FMT = 50;

	String LBL_TYPE = "Type";

	String LBL_ID = "Id";

	String LBL_LBL = "Question Text";

	String LBL_RQRD = "Check to make this a required question";

	String LBL_XFDF_FLD_NM = "PDF Form Field Name";

	String LBL_XFDF_FLD_FMT = "PDF Form Field Format";

	String LBL_CNFDTNL = "Enable data encryption";

	public enum Type {
		// general
		TEXT("Text"),

		// input text
		TEXTFIELD("Textfield"), TEXTAREA("Textarea"),

		// options
		CHECKBOX("Checkbox"), RADIO("Radio"), DROPDOWN_LIST("Drop-down List"),

		// complex
		FILE_ATTM("File Attachment"), GEOLOCATION("Geolocation"), DATEPICKER(
				"Date Picker"),

		// principal signature
		SKTCH("Sketch"), SIG("Signature"),

		// address the form elsewhere
		EMAIL_TO("Email To");

		private String descr;

		Type(String descr) {
			this.descr = descr;
		}

		public String getDescr() {
			return descr;
		}

		/**
		 * Return the names given to the enum values.
		 */
		public static List<String> toNames(List<Type> types) {
			List<String> rslt = new ArrayList<String>();
			for (Type type : types) {
				// name() gives the constant name, such as DROPDOWN_LIST, not the description
				// Drop-down List.
				rslt.add(type.name());
			}
			return rslt;
		}
	}

	/**
	 * isOptn matches exactly CHECKBOX, RADIO and DROPDOWN_LIST. isInputTxt matches TEXTFIELD,
	 * TEXTAREA and also EMAIL_TO, so an Email To component counts as input text.
	 */
	public class Utils {
		public static boolean isOptn(Type type) {
			return type.equals(Type.DROPDOWN_LIST) || type.equals(Type.RADIO)
					|| type.equals(Type.CHECKBOX);
		}

		public static boolean isInputTxt(Type type) {
			return type.equals(Type.TEXTFIELD) || type.equals(Type.TEXTAREA)
					|| type.equals(Type.EMAIL_TO);
		}
	}

}
