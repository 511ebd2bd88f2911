package vn.brirevex.utils;

/**
 * Values shared across screens.
 */
public class Constants {

    /**
     * The advertising id, read by the splash screen in the background; null until then.
     */
    public static String ifads;
}
