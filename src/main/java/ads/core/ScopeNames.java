/*
 * Maps scope codes 1 to 4 to their names. Any other code throws a NullPointerException.
 */
package ads.core;

public final class ScopeNames {

    public static String getName(int i) {
        if (i == 1) {
            return "APP";
        }
        if (i == 2) {
            return "DEVICE";
        }
        if (i == 3) {
            return "WELCOME";
        }
        if (i == 4) {
            return "USER";
        }
        throw null;
    }
}
