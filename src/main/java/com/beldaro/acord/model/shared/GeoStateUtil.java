/*
 * Builds and caches per-country maps from GeoState codes to display labels. It also answers
 * lookups in both directions: from a country string to its states or labels, and from a state to
 * its country. Each map is a LinkedHashMap filled once, on the first call to its getter, so
 * iteration follows insertion order. The lists and labels are all derived from these five maps,
 * and country strings are interpreted through GeoCntryUtil.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoStateUtil {

    /**
     * These caches are public and mutable, and every getter returns the cached instance itself. A
     * change made by any caller is therefore seen by all later callers. Assigning null makes the
     * next getter call rebuild the default entries.
     */
    public static Map<GeoState, String> usStateMap;

    public static Map<GeoState, String> canadaStateMap;

    public static Map<GeoState, String> ausStateMap;

    public static Map<GeoState, String> ukStateMap;

    public static Map<GeoState, String> germStateMap;

    public static Map<GeoState, String> getMapUSStates() {
        // Lazy initialisation: the null check builds the map on the first call and returns the
        // same instance afterwards. The US map holds 58 entries, including territories such as
        // Guam and Puerto Rico.
        if (usStateMap == null) {
            usStateMap = new LinkedHashMap<GeoState, String>();
            usStateMap.put(GeoState.AL, "Alabama");
            usStateMap.put(GeoState.AK, "Alaska");
            usStateMap.put(GeoState.AS, "American Samoa");
            usStateMap.put(GeoState.AZ, "Arizona");
            usStateMap.put(GeoState.AR, "Arkansas");
            usStateMap.put(GeoState.CA, "California");
            usStateMap.put(GeoState.CO, "Colorado");
            usStateMap.put(GeoState.CT, "Connecticut");
            usStateMap.put(GeoState.DE, "Delaware");
            usStateMap.put(GeoState.DC, "District of Columbia");
            usStateMap.put(GeoState.FM, "Fed Sts of Micronesia");
            usStateMap.put(GeoState.FL, "Florida");
            usStateMap.put(GeoState.GA, "Georgia");
            usStateMap.put(GeoState.GU, "Guam");
            usStateMap.put(GeoState.HI, "Hawaii");
            usStateMap.put(GeoState.ID, "Idaho");
            usStateMap.put(GeoState.IL, "Illinois");
            usStateMap.put(GeoState.IN, "Indiana");
            usStateMap.put(GeoState.IA, "Iowa");
            usStateMap.put(GeoState.KS, "Kansas");
            usStateMap.put(GeoState.KY, "Kentucky");
            usStateMap.put(GeoState.LA, "Louisiana");
            usStateMap.put(GeoState.ME, "Maine");
            usStateMap.put(GeoState.MD, "Maryland");
            usStateMap.put(GeoState.MH, "Marshall Islands");
            usStateMap.put(GeoState.MA, "Massachusetts");
            usStateMap.put(GeoState.MI, "Michigan");
            usStateMap.put(GeoState.MN, "Minnesota");
            usStateMap.put(GeoState.MS, "Mississippi");
            usStateMap.put(GeoState.MO, "Missouri");
            usStateMap.put(GeoState.MT, "Montana");
            usStateMap.put(GeoState.NE, "Nebraska");
            usStateMap.put(GeoState.NV, "Nevada");
            usStateMap.put(GeoState.NH, "New Hampshire");
            usStateMap.put(GeoState.NJ, "New Jersey");
            usStateMap.put(GeoState.NM, "New Mexico");
            usStateMap.put(GeoState.NY, "New York");
            usStateMap.put(GeoState.NC, "North Carolina");
            usStateMap.put(GeoState.ND, "North Dakota");
            usStateMap.put(GeoState.MP, "Northern Mariana Isl");
            usStateMap.put(GeoState.OH, "Ohio");
            usStateMap.put(GeoState.OK, "Oklahoma");
            usStateMap.put(GeoState.OR, "Oregon");
            usStateMap.put(GeoState.PA, "Pennsylvania");
            usStateMap.put(GeoState.PR, "Puerto Rico");
            usStateMap.put(GeoState.RI, "Rhode Island");
            usStateMap.put(GeoState.SC, "South Carolina");
            usStateMap.put(GeoState.SD, "South Dakota");
            usStateMap.put(GeoState.TN, "Tennessee");
            usStateMap.put(GeoState.TX, "Texas");
            usStateMap.put(GeoState.UT, "Utah");
            usStateMap.put(GeoState.VT, "Vermont");
            usStateMap.put(GeoState.VI, "Virgin Islands");
            usStateMap.put(GeoState.VA, "Virginia");
            usStateMap.put(GeoState.WA, "Washington");
            usStateMap.put(GeoState.WV, "West Virginia");
            usStateMap.put(GeoState.WI, "Wisconsin");
            usStateMap.put(GeoState.WY, "Wyoming");
        }
        return usStateMap;
    }

    public static Map<GeoState, String> getMapCanadaStates() {
        if (canadaStateMap == null) {
            // Canada's map holds 13 provinces and territories. NT also appears in the Australian
            // map, with a different label.
            canadaStateMap = new LinkedHashMap<GeoState, String>();
            canadaStateMap.put(GeoState.AB, "Alberta");
            canadaStateMap.put(GeoState.BC, "British Columbia");
            canadaStateMap.put(GeoState.MB, "Manitoba");
            canadaStateMap.put(GeoState.NB, "New Brunswick");
            canadaStateMap.put(GeoState.NL, "Newfoundland and Lab");
            canadaStateMap.put(GeoState.NT, "Northwest Territories");
            canadaStateMap.put(GeoState.NS, "Nova Scotia");
            canadaStateMap.put(GeoState.NU, "Nunavut");
            canadaStateMap.put(GeoState.ON, "Ontario");
            canadaStateMap.put(GeoState.PE, "Prince Edward Island");
            canadaStateMap.put(GeoState.QC, "Quebec");
            canadaStateMap.put(GeoState.SK, "Saskatchewan");
            canadaStateMap.put(GeoState.YT, "Yukon");
        }
        return canadaStateMap;
    }

    public static Map<GeoState, String> getMapAustraliaStates() {
        if (ausStateMap == null) {
            // WA and NT are also keys in other countries' maps. A label lookup on them must
            // therefore go through this map, not a different country's map.
            ausStateMap = new LinkedHashMap<GeoState, String>();
            // Australian Capital Territory
            ausStateMap.put(GeoState.ACT, "Australian Capital Territory");
            // New South Wales
            ausStateMap.put(GeoState.NSW, "New South Wales");
            // Northern Territory
            ausStateMap.put(GeoState.NT, "Northern Territory");
            // Queensland
            ausStateMap.put(GeoState.QLD, "Queensland");
            // South Australia
            ausStateMap.put(GeoState.SA, "South Australia");
            // Tasmania
            ausStateMap.put(GeoState.TAS, "Tasmania");
            // Victoria
            ausStateMap.put(GeoState.VIC, "Victoria");
            // Western Australia
            ausStateMap.put(GeoState.WA, "Western Australia");

        }
        return ausStateMap;
    }

    public static Map<GeoState, String> getMapUKStates() {
        if (ukStateMap == null) {
            ukStateMap = new LinkedHashMap<GeoState, String>();
            // The UK has a single entry, so a UK selection offers one state besides the optional
            // NONE.
            ukStateMap.put(GeoState.UK, "United Kingdom");
        }
        return ukStateMap;
    }

    public static Map<GeoState, String> getMapGermanyStates() {
        if (germStateMap == null) {
            // The German map holds 16 states, inserted in alphabetical order of the English name.
            germStateMap = new LinkedHashMap<GeoState, String>();

            // Baden-Württemberg
            germStateMap.put(GeoState.BW, "Baden-Wurttemberg");
            // Bavaria (Bayern)
            germStateMap.put(GeoState.BY, "Bavaria");
            // Berlin
            germStateMap.put(GeoState.BE, "Berlin");
            // Brandenburg
            germStateMap.put(GeoState.BB, "Brandenburg");
            // Bremen
            germStateMap.put(GeoState.HB, "Bremen");
            // Hamburg
            germStateMap.put(GeoState.HH, "Hamburg");
            // Hesse (Hessen)
            germStateMap.put(GeoState.HE, "Hesse");
            // Lower Saxony (Niedersachsen)
            germStateMap.put(GeoState.NI, "Lower Saxony");
            // Mecklenburg-Vorpommern
            germStateMap.put(GeoState.MV, "Mecklenburg-Vorpommern");
            // North Rhine-Westphalia (Nordrhein-Westfalen)
            germStateMap.put(GeoState.NW, "North Rhine-Westphalia");
            // Rhineland-Palatinate (Rheinland-Pfalz)
            germStateMap.put(GeoState.RP, "Rhineland-Palatinate");
            // Saarland
            germStateMap.put(GeoState.SL, "Saarland");
            // Saxony (Sachsen)
            germStateMap.put(GeoState.SN, "Saxony");
            // Saxony-Anhalt (Sachsen-Anhalt)
            germStateMap.put(GeoState.ST, "Saxony-Anhalt");
            // Schleswig-Holstein
            germStateMap.put(GeoState.SH, "Schleswig-Holstein");
            // Thuringia (Thüringen)
            germStateMap.put(GeoState.TH, "Thuringia");
        }
        return germStateMap;
    }

    /**
     * @param cntry
     * @return The state map of the country; US states if null or unknown.
     */
    public static Map<GeoState, String> getStateMapByCountry(final String cntry) {
        // A null or unrecognised country string falls back to the US map, not to an empty map. For
        // example, "fr" yields the 58 US entries, and "can" yields the 13 Canadian ones.
        return (cntry == null) ? getMapUSStates() : ((GeoCntryUtil.isUsa(cntry)) ? getMapUSStates()
                : (GeoCntryUtil.isCan(cntry)) ? getMapCanadaStates()
                        : (GeoCntryUtil.isUk(cntry)) ? getMapUKStates()
                                : (GeoCntryUtil.isAus(cntry)) ? getMapAustraliaStates()
                                        : (GeoCntryUtil.isGer(cntry)) ? getMapGermanyStates() : getMapUSStates());
    }

    /**
     * @param country
     * @param exclNone
     *            If true, leave out NONE state.
     * @return
     */
    public static List<GeoState> getStatesByCountry(final String country, final boolean exclNone) {
        // Produces an ordered list suitable for a selector. When exclNone is false, NONE is
        // prepended before the map keys. For example, "au" with exclNone false gives NONE followed
        // by the 8 Australian codes, 9 entries in all.
        final List<GeoState> list = new ArrayList<GeoState>();
        if (!exclNone)
            list.add(GeoState.NONE);
        // Adding the key set of a LinkedHashMap keeps the map's insertion order in the list.
        list.addAll(getStateMapByCountry(country).keySet());
        return list;
    }

    public static String getStateLabelByCountry(final GeoState key, final String country) {
        // NONE short-circuits to an empty label. Any other key is looked up in the country's map,
        // so a shared code yields the label for that country: WA with "au" gives "Western
        // Australia", and with "us" gives "Washington". A key absent from that map gives null.
        return (key == GeoState.NONE) ? "" : (String) getStateMapByCountry(country).get(key);
    }

    /**
     * @param state
     * @return The first country whose state map contains the state, else NONE.
     */
    public static GeoCntry getStateCntry(final GeoState state) {
        // The state argument must not be null, because equals is called on it. NONE skips every
        // lookup and returns NONE.
        if (!state.equals(GeoState.NONE)) {
            // The maps are checked in a fixed order: US, Canada, Australia, UK, Germany. A shared
            // code resolves to the first map that contains it, so WA gives USA and NT gives
            // CANADA.
            if (getMapUSStates().get(state) != null) {
                return GeoCntry.USA;
            }
            if (getMapCanadaStates().get(state) != null) {
                return GeoCntry.CANADA;
            }
            if (getMapAustraliaStates().get(state) != null) {
                return GeoCntry.AUSTRALIA;
            }
            if (getMapUKStates().get(state) != null) {
                return GeoCntry.UK;
            }
            if (getMapGermanyStates().get(state) != null) {
                return GeoCntry.GERMANY;
            }
        }
        return GeoCntry.NONE;
    }

}
