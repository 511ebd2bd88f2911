package vn.brirevex.models;

/**
 * One day of the schedule pager: the weekday abbreviation and the day, month and year, each as
 * written without zero padding.
 */
public class DateSchedule {
    private String Day;
    private String Month;
    private String Year;
    /**
     * Holds the weekday abbreviation, not a session or time of day.
     */
    private String SessionOfWeek;

    /**
     * Every field stays null until its setter is called; all values are kept as text.
     */
    public DateSchedule() {

    }

    public String getDay() {
        return Day;
    }

    public String getMonth() {
        return Month;
    }

    public String getYear() {
        return Year;
    }

    public String getSessionOfWeek() {
        return SessionOfWeek;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setSessionOfWeek(String sessionOfWeek) {
        SessionOfWeek = sessionOfWeek;
    }
}
