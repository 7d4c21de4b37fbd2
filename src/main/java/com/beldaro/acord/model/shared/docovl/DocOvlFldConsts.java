/*
 * Defines the overlay field types with their labels and sizing defaults, and the text alignments
 * with their CSS mapping.
 */
package com.beldaro.acord.model.shared.docovl;

public class DocOvlFldConsts {
	
	public enum Type {
		/**
		 * In every constant the pixel height is 1.5 times defHghtDtp, for example TXT_FLD has 30
		 * and 20, and SGN has 40 and 40/1.5 ≈ 26.67.
		 */
		TXT_FLD("Text Field", 30, 20f, 7f),
		TXT_AREA("Text Area", 45, 30f, 1.5f),
		CHKBX("Check Box", 24, 16f, 1f),
		RAD("Radio", 24, 16f, 1f),
		HDDN("Hidden Field", 30, 20f, 3f),
		SGN("Signature", 40, 40/1.5f, 4f),
		INITL("Initials", 32, 32/1.5f, 2.5f),
		DT_SGND("Date Signed", 32, 32/1.5f, 5/1.6f);
		private String lbl;
		private int defHghtPx;
		private Float defHghtDtp;
		private Float defSzRatio;
		private Type(String lbl, int defHghtPx, Float defHghtDtp, Float defSzRatio) {
			this.defHghtPx = defHghtPx;
			this.defHghtDtp = defHghtDtp;
			this.defSzRatio = defSzRatio;
			this.lbl = lbl;
		}
		public Float getDefHghtDtp() {
			return defHghtDtp;
		}
		public Float getDefSzRatio() {
			return defSzRatio;
		}
		public String getLbl() {
			return lbl;
		}
		public int getDefHghtPx() {
			return defHghtPx;
		}
	}
	
	public enum TxtAlgn {
		LEFT, CENTER, RIGHT;
		/**
		 * Returns the lowercase CSS text-align keyword, or null for null input; none of the three
		 * constants reaches the default branch.
		 */
		public static String toCss(TxtAlgn txtAlgn) {
			String s = null;
			if (txtAlgn != null) {
				switch (txtAlgn) {
				case LEFT:
					s = "left";
					break;
				case CENTER:
					s = "center";
					break;
				case RIGHT:
					s = "right";
					break;
				default:
				}
			}
			return s;
		}
	}
	
}
