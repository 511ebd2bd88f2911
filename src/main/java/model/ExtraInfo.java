package model;

/**
 * Extra values of an ad request, in the order the request sends them: detail, p, u and c.
 */
public final class ExtraInfo {
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;

    /**
     * Leaves all four values null, to be assigned later.
     */
    public ExtraInfo() {
    }

    public ExtraInfo(String extra1, String extra2, String extra3, String extra4) {
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }
}
