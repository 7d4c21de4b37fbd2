/*
 * Names the fields of a tournament score row, matching the property names of AppGolfTrnyScoreDTO,
 * so code can refer to them by constant instead of by literal.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppGolfTrnyScoreConsts {

	public static final String FLD_NAME = "name";
	public static final String FLD_DIVISION = "division";
	public static final String FLD_FRONT_SCORE = "frontScore";
	public static final String FLD_BACK_SCORE = "backScore";
	public static final String FLD_TOTAL_SCORE = "totalScore";
	public static final String FLD_TRNY_RANK = "trnyRank";
	public static final String FLD_TRNY_SCORE_TO_PAR = "trnyScoreToPar";

}
