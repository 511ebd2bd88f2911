package ads.webview;

/**
 * The codes CodeMapper maps.
 */
public final class CodeValues {

    /**
     * The codes 1 to count.
     */
    public static int[] values(int count) {
        // Example: count 3 gives {1, 2, 3}. A count of 0 gives an empty array; a negative count
        // throws NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
