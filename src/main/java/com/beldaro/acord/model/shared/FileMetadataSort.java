/*
 * Describes one sort key, a By field and a SortOrder, which default to NAME ascending; each By
 * constant carries a display label, and two of these labels come from FileMetadataDtoConstants.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.List;

public class FileMetadataSort implements Serializable {

	private static final long serialVersionUID = 8187301991136825387L;

	private By by = By.NAME;
	private SortOrder order = SortOrder.ASC;

	public static enum By {

		ID("Id"), NAME(FileMetadataDtoConstants.LABEL_NAME), CRTD_DT(FileMetadataDtoConstants.LBL_CRTD_DT);

		private String descr;

		By(String descr) {
			this.descr = descr;
		}

		public String getDescr() {
			return descr;
		}
	}

	public FileMetadataSort() {
	}

	public FileMetadataSort(By by, SortOrder order) {
		super();
		this.by = by;
		this.order = order;
	}

	/**
	 * Changes the given list in place, appending ID ascending only when no entry already sorts by
	 * ID. Example: [NAME DESC] becomes [NAME DESC, ID ASC], while [ID DESC] stays as it is. An
	 * entry whose By is null throws NullPointerException.
	 */
	public static void ensureAppndIdSort(List<FileMetadataSort> sorts) {
		boolean found = false;
		for (FileMetadataSort sort : sorts) {
			if (sort.getBy().equals(By.ID)) {
				found = true;
				break;
			}
		}
		if (!found) {
			sorts.add(new FileMetadataSort(By.ID,
					SortOrder.ASC));
		}
	}

	public By getBy() {
		return by;
	}

	public void setBy(By by) {
		this.by = by;
	}

	public SortOrder getOrder() {
		return order;
	}

	public void setOrder(SortOrder order) {
		this.order = order;
	}

}
