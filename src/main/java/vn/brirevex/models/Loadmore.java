/*
 * Holds a single mutable boolean flag, given at construction and read through isLoadmore.
 */
package vn.brirevex.models;

public class Loadmore {
    private boolean isLoadmore;

    public Loadmore(boolean isLoadmore) {
        this.isLoadmore = isLoadmore;
    }

    public boolean isLoadmore() {
        return isLoadmore;
    }

    public void setLoadmore(boolean loadmore) {
        isLoadmore = loadmore;
    }
}
