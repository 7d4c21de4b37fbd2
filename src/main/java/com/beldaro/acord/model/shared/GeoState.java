/*
 * Holds state, province and region codes from several countries in a single enum. Some codes, such
 * as WA and NT, are used by more than one country. GeoStateUtil decides which country a code
 * belongs to.
 */
package com.beldaro.acord.model.shared;

public enum GeoState {
    NONE, ACT/* Australian Capital Territory */, AL, AK, AB, AS, AZ, AR, BC, CA, CO, CT, DE, DC, DO, FM, FL, GA, GU, HI, ID, IL, IN, IA, KS, KY, LA, ME, MB, MD, MH, MA, MI, MN, MS, MO, MT, NE, NV, NB, NH, NJ, NM, NY, NL, NC, ND, MP, NT, NS, NSW/* New South Wales */, NU, OH, OK, ON, OR, PA, PE, PR, RI, QC, QLD, SA, SK, SC, SD, TAS, TN, TX, UT, VT, VI, VA, WA, WV, WI, WY, YT,
	UK,
	VIC,
	BW,
	BY,
	BE,
	BB,
	HB,
	HH,
	HE,
	NI,
	MV,
	NW,
	RP,
    SL,
    SN,
    ST,
    SH,
    TH

}
