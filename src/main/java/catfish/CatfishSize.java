package catfish;

/**
 * Height a catfish ad asks for, in dp.
 */
public final class CatfishSize {
    /**
     * Boxed, so that JSON without "height" leaves null rather than 0.
     */
    public Integer height;
}
