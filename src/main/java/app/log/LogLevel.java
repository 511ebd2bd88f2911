/*
 * Severity passed to Logger's print step, one per logging method family.
 */
package app.log;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
