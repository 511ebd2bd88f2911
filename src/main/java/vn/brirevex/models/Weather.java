/*
 * Holds one weather record parsed from JSON through Gson, with location, date and time fields and
 * readings such as high, low, temperature, humidity and wind. Apart from CodeId and Id, every
 * value is kept as the raw string from the response, so formatting, units and number parsing are
 * left to callers. The getters and setters only read or replace a single field. Unlike the other
 * models here, it does not implement Parcelable.
 */
package vn.brirevex.models;

import com.google.gson.annotations.SerializedName;

public class Weather {
    /**
     * An int read as given; this class assigns no meaning to its values.
     */
    @SerializedName("CodeId")
    private int CodeId;

    /**
     * Date, FullDate, WeatherDate, DayNumber, DayText and Time are separate raw strings, and
     * nothing here keeps them consistent with each other.
     */
    @SerializedName("Date")
    private String Date;

    @SerializedName("DayNumber")
    private String DayNumber;

    @SerializedName("DayText")
    private String DayText;

    @SerializedName("FullDate")
    private String FullDate;

    /**
     * High and Low are strings, so comparing or averaging them needs parsing first, and a missing
     * key leaves them null rather than 0.
     */
    @SerializedName("High")
    private String High;

    @SerializedName("Humidity")
    private String Humidity;

    @SerializedName("Id")
    private int Id;

    @SerializedName("LocationCode")
    private String LocationCode;

    @SerializedName("LocationName")
    private String LocationName;

    @SerializedName("Low")
    private String Low;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Sunrise")
    private String Sunrise;

    @SerializedName("Sunset")
    private String Sunset;

    /**
     * Temperature, Humidity and Wind are also stored as text, including any unit or symbol the
     * server sends with them.
     */
    @SerializedName("Temperature")
    private String Temperature;

    @SerializedName("Time")
    private String Time;

    @SerializedName("WeatherDate")
    private String WeatherDate;

    @SerializedName("Wind")
    private String Wind;

    /**
     * Gson uses this no-argument constructor when present, leaving keys missing from the JSON as
     * null or 0.
     */
    public Weather() {
    }

    public int getCodeId() {
        return CodeId;
    }

    public String getDate() {
        return Date;
    }

    public String getDayNumber() {
        return DayNumber;
    }

    public String getDayText() {
        return DayText;
    }

    public String getFullDate() {
        return FullDate;
    }

    public String getHigh() {
        return High;
    }

    public String getHumidity() {
        return Humidity;
    }

    public int getId() {
        return Id;
    }

    public String getLocationCode() {
        return LocationCode;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getLow() {
        return Low;
    }

    public String getStatus() {
        return Status;
    }

    public String getSunrise() {
        return Sunrise;
    }

    public String getSunset() {
        return Sunset;
    }

    public String getTemperature() {
        return Temperature;
    }

    public String getTime() {
        return Time;
    }

    public String getWeatherDate() {
        return WeatherDate;
    }

    public String getWind() {
        return Wind;
    }

    public void setCodeId(int codeId) {
        CodeId = codeId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDayNumber(String dayNumber) {
        DayNumber = dayNumber;
    }

    public void setDayText(String dayText) {
        DayText = dayText;
    }

    public void setFullDate(String fullDate) {
        FullDate = fullDate;
    }

    public void setHigh(String high) {
        High = high;
    }

    public void setHumidity(String humidity) {
        Humidity = humidity;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLocationCode(String locationCode) {
        LocationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setLow(String low) {
        Low = low;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSunrise(String sunrise) {
        Sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        Sunset = sunset;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setWeatherDate(String weatherDate) {
        WeatherDate = weatherDate;
    }

    public void setWind(String wind) {
        Wind = wind;
    }
}
