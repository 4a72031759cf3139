package com.beldetia.radio.mobile.app.radio_unisba.apiclient.model.entity;

import java.io.Serializable;

/**
 * A radio programme and when it airs. Serializable so a list of shows can go into a Bundle.
 */
public class Show implements Serializable {

    /**
     * Kept fixed so that Shows already serialized still read back after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    String name;
    String schedule;

    public Show() {
    }

    public String getName() {
        return name;
    }

    public String getSchedule() {
        return schedule;
    }
}
