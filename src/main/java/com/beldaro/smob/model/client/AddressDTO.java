/*
 * Mutable, serializable postal address with an optional geocode, plus static helpers that format
 * an address as text. The size constants give field limits that the setters do not enforce, and
 * every string field starts empty rather than null.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.GeocodeDTO;

import java.io.Serializable;

public class AddressDTO implements Serializable {

    public static final int LINE1_MAX_SIZE = 50;
    public static final int LINE2_MAX_SIZE = 50;
    public static final int CITY_MAX_SIZE = 30;
    public static final int STATE_MAX_SIZE = 2;
    public static final int ZIP_MAX_SIZE = 10;
    private static final long serialVersionUID = 6459569797932946021L;

    /**
     * Throws NullPointerException if addr is null. Example: line1 '1 Main St', an empty line2,
     * city 'Springfield', state 'IL', an empty zip and a newline break give '1 Main St', a
     * newline, then 'Springfield, IL'. When city, state and zip are all empty, the result still
     * ends with the break after line1, since cleanup runs only inside toCityStateZip.
     */
    public static String toString(AddressDTO addr, String lineBr) {
        String r = "";

        if (addr.line1 != null && addr.line1.length() > 0) {
            r += addr.line1 + lineBr;
        }

        if (addr.line2 != null && addr.line2.length() > 0) {
            r += addr.line2 + lineBr;
        }

        r += toCityStateZip(addr.getCity(), addr.getState(), addr.getZip());
        return r;
    }

    /**
     * Null and empty parts are skipped. Example: city 'Springfield' alone builds 'Springfield, ',
     * and the trailing comma and space are then stripped, giving 'Springfield'.
     */
    public static String toCityStateZip(String city, String state, String zip) {
        String r = "";
        if (city != null && city.length() > 0) {
            r += city + ", ";
        }

        if (state != null && state.length() > 0) {
            r += state + " ";
        }

        if (zip != null && zip.length() > 0) {
            r += zip;
        }
        // cleanup comma and whitespace at end
        r = r.replaceFirst("(,|\\s)*$", "");
        return r;
    }

    private Long id = -1L;
    private String line1 = "";
    private String line2 = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private GeocodeDTO geocode;

    public AddressDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public GeocodeDTO getGeocode() {
        return geocode;
    }

    public void setGeocode(GeocodeDTO geocode) {
        this.geocode = geocode;
    }

}
