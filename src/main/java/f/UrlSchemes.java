/*
 * Plain holder of three public string lists, with no behaviour of its own.
 */
package f;

import java.util.List;

/**
 * Url scheme lists of the config: a "other", b "vccorp", c "admicro".
 */
public class UrlSchemes {
    public List<String> a;
    public List<String> b;
    public List<String> c;
}
