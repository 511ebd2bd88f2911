/*
 * Plain holder for a location's provider name, latitude and longitude.
 */
package app.user;

public final class GeoPoint {
    public String provider  = "";
    public double latitude  = 0;
    public double longitude = 0;

}
