/*
 * Pairs property names of a transaction record with column labels. The id has a field name but no
 * label, while the other four properties have both.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0TrnsctnDtoConstants {

	public static final String FIELD_ID = "id";
	public static final String FIELD_OCCURRENCE_DATE = "occurrenceDate";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_AMOUNT = "amount";
	public static final String FIELD_VOIDED= "voided";
	
	public static final String LABEL_OCCURRENCE_DATE = "Occurrence Date";
	public static final String LABEL_TYPE = "Type";
	public static final String LABEL_AMOUNT = "Amount";
	public static final String LABEL_VOIDED = "Voided";
}
