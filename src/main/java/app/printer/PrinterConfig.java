/*
 * Each enable method returns this same instance, letting Logger chain it right after construction.
 */
package app.printer;

public final class PrinterConfig {

    public PrinterConfig enableConsole() {
        return this;
    }

    public PrinterConfig enableFile() {
        return this;
    }

}
