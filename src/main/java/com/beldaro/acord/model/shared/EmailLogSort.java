/*
 * Pairs a sort field, sent date or subject, with a direction; the no-argument constructor leaves
 * it ascending by sent date.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailLogSort implements Serializable{
	public EmailLogSort(){
	}
	/**
	 * Overwrites both defaults with the given values, null included.
	 */
	public EmailLogSort(By by,SortOrder order){
		this.by=by;
		this.order=order;
	}
	private static final long serialVersionUID = -5891806877157570648L;
	private By by=By.SENT_DT;
	private SortOrder order=SortOrder.ASC;
	
	public static enum By{
		/**
		 * Each field carries a display description.
		 */
		SENT_DT("Sent Date"),
		SUBJ("Subject");
		private String descr;
		By(String descr){
			this.descr=descr;
		}
		public String getDescr() {
			return descr;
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
