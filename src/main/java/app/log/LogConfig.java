/*
 * Settings object that Logger creates and hands its tag to during construction.
 */
package app.log;

public final class LogConfig {

    public void setTag(String tag) { }

}
