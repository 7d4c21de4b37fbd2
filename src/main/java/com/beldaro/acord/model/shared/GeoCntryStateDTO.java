/*
 * Serializable pair of a country and a state. Both default to the NONE constants, and either can
 * be replaced independently through its setter. The class does not check that the state belongs to
 * the country.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class GeoCntryStateDTO implements Serializable {
    private static final long serialVersionUID = 2110269817816416222L;

    private GeoCntry cntry;
    private GeoState state;

    /**
     * Constructor
     */
    public GeoCntryStateDTO() {
        // Starting both fields at NONE means the getters return a constant rather than null until
        // a setter is called with null.
        this(GeoCntry.NONE, GeoState.NONE);
    }

    /**
     * Constructor
     * 
     * @param cntry
     * @param state
     */
    public GeoCntryStateDTO(final GeoCntry cntry, final GeoState state) {
        this.cntry = cntry;
        this.state = state;
    }

    public GeoCntry getCntry() {
        return cntry;
    }

    public GeoState getState() {
        return state;
    }

    public void setCntry(GeoCntry cntry) {
        this.cntry = cntry;
    }

    public void setState(GeoState state) {
        this.state = state;
    }

}
