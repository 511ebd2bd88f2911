/*
 * Labels which flow a listener callback comes from: configuration, ad request or logging.
 */
package ads2;

@SuppressWarnings("unused")
public enum LogTag {
    CONFIGURE, ADS, LOGGING;
}
