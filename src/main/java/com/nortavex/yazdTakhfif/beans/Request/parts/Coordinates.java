/*
 * Plain holder for a position: latitude, longitude, an altitude kept as text, and a radius, with a
 * toString for logging.
 */
package com.nortavex.yazdTakhfif.beans.Request.parts;

public class Coordinates {
    private double lat;
    private double lng;
    /**
     * The field is named Alt with a capital letter, so assignments use it without this; its
     * accessors are still getAlt and setAlt.
     */
    private String Alt;
    private double radius;

    public Coordinates(double lat, double lng, String alt, double radius) {
        this.lat = lat;
        this.lng = lng;
        Alt = alt;
        this.radius = radius;
    }

    /**
     * Leaves the three doubles at 0.0 and Alt null, so the object is filled through the setters.
     */
    public Coordinates() {
    }

    @Override
    public String toString() {
        return "Coordinates{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", Alt='" + Alt + '\'' +
                ", radius=" + radius +
                '}';
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAlt() {
        return Alt;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

}
