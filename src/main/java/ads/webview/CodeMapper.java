/*
 * Maps codes 1 to 6 onto values -1 to 4 and back; e.g. code 5 gives 4 and value 4 gives code 5.
 */
package ads.webview;

public final class CodeMapper {

    public static int mapCode(int code) {
        switch (code) {
            case 1:
                return -1;
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 4;
            case 6:
                return 3;
        }
        // Any code outside 1 to 6 throws NullPointerException.
        throw null;
    }

    public static int fromValue(int value) {
        for (int code : CodeValues.values(6)) {
            if (mapCode(code) == value) {
                return code;
            }
        }
        // A value that no code maps to yields code 1.
        return 1;
    }

    public static final int toValue(int code) {
        return mapCode(code);
    }
}
