package com.solvevia.shloggingsdk;

/**
 * One log record of the player: the event name and its values (any may be null).
 */
public class ObjectLog {

    public final String event;
    public final Object[] values;

    public ObjectLog(String event, String value1, String value2, String value3, String value4, String value5,
                     String value6, String value7) {
        this.event = event;
        // Always seven slots in argument order with nulls kept, so readers can index by position.
        this.values = new Object[]{value1, value2, value3, value4, value5, value6, value7};
    }
}
