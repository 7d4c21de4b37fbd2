package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// this class is not persisted anywhere -- used only in the browser
// There are two main purposes here:
// 1) to have a list (perhaps with the exact same xfdfFldNm multiple
//    times) instead of a Set
// 2) to provide a label for the component that is used to map to the
//    xfdfFldNm
public class F0CmpntXfdfDTO implements Serializable {

	private static final long serialVersionUID = -2170363956632152514L;

	public F0CmpntXfdfDTO() {
	}

	public F0CmpntXfdfDTO(String xfdfFldNm, String lbl) {
		this.xfdfFldNm = xfdfFldNm;
		this.label = lbl;
	}

	private String xfdfFldNm;

	public String getXfdfFldNm() {
		return xfdfFldNm;
	}

	public void setXfdfFldNm(String xfdfFldNm) {
		this.xfdfFldNm = xfdfFldNm;
	}

	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public static class Utils {

		/**
		 * Keeps only the first occurrence of each name, in list order; a null name is kept once.
		 * Each step scans the result list, so cost grows with the square of the size.
		 */
		public static List<String> getUnqXfdfFldNms(
				List<F0CmpntXfdfDTO> cmpntXfdfs) {
			List<String> rslt = new ArrayList<String>();
			for (F0CmpntXfdfDTO cmpntXfdf : cmpntXfdfs) {
				if (!rslt.contains(cmpntXfdf.getXfdfFldNm())) {
					rslt.add(cmpntXfdf.getXfdfFldNm());
				}
			}
			return rslt;
		}

		/**
		 * A null name on any list entry throws before a match is found. A null argument returns
		 * false.
		 */
		public static boolean containsXfdfFldNm(
				List<F0CmpntXfdfDTO> cmpntXfdfs, String xfdfFldNm) {
			boolean rslt = false;
			for (F0CmpntXfdfDTO cmpntXfdf : cmpntXfdfs) {
				if (cmpntXfdf.getXfdfFldNm().equals(xfdfFldNm)) {
					rslt = true;
					break;
				}
			}
			return rslt;
		}

		/**
		 * Scans from the end and removes only the last matching entry. Other entries with the same
		 * name stay in the list.
		 */
		public static void remByXfdfFldNm(List<F0CmpntXfdfDTO> cmpntXfdfs,
				String xfdfFldNm) {
			// A backward scan keeps earlier indexes valid after the removal.
			for (int i = cmpntXfdfs.size() - 1; i >= 0; i--) {
				// An entry with a null name throws here.
				if (cmpntXfdfs.get(i).getXfdfFldNm().equals(xfdfFldNm)) {
					cmpntXfdfs.remove(i);
					break;
				}
			}
		}
	}

}
