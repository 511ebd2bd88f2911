/*
 * Abstract base logger whose five level families (verbose, debug, info, warning, error) each have
 * a tag-less overload supplying the default tag and a tagged overload passing a LogLevel to the
 * private print step. Subclasses supply isExtensionValid, which print consults first; any
 * exception inside print, including from that check, is caught and its stack trace printed, so
 * logging calls do not throw to callers.
 */
package app.log;

import app.printer.PrinterConfig;

public abstract class Logger {

    /**
     * Resolves to "Logger" for every subclass, since it names Logger.class rather than getClass().
     */
    private final String TAG = Logger.class.getSimpleName();

    private final PrinterConfig consolePrinter;
    private final PrinterConfig filePrinter;
    private final LogConfig setting;

    public boolean isLog;

    /**
     * Builds one console and one file PrinterConfig by chaining off fresh instances, then passes
     * the default tag to the settings.
     */
    public Logger() {
        consolePrinter = new PrinterConfig().enableConsole();
        filePrinter = new PrinterConfig().enableFile();
        setting = new LogConfig();
        setting.setTag(TAG);
    }

    public void setTag(String tag) { }

    private void print(LogLevel type, String tag, String contents) {
        try {
            if (isExtensionValid()) {
                if (setting == null) return;
                if (type == null) return;
                if (tag == null) return;
                if (contents == null) return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract boolean isExtensionValid();

    public void setLog(boolean log) {
        this.isLog = log;
    }

    public void verbose(String contents) {
        verbose(TAG, contents);
    }

    public void verbose(String tag, String contents) {
        print(LogLevel.VERBOSE, tag, contents);
    }

    public void debug(String contents) {
        debug(TAG, contents);
    }

    public void debug(String tag, String contents) {
        print(LogLevel.DEBUG, tag, contents);
    }

    public void error(String contents) {
        error(TAG, contents);
    }

    public void error(String tag, String contents) {
        print(LogLevel.ERROR, tag, contents);
    }

    public LogConfig getSetting() {
        return setting;
    }

    public void info(String contents) {
        info(TAG, contents);
    }

    public void info(String tag, String contents) {
        print(LogLevel.INFO, tag, contents);
    }

    public void warning(String contents) {
        warning(TAG, contents);
    }

    public void warning(String tag, String contents) {
        print(LogLevel.WARNING, tag, contents);
    }

}
