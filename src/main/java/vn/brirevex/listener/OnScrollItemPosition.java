/*
 * Callback that receives the first visible position after a scroll.
 */
package vn.brirevex.listener;

public interface OnScrollItemPosition {
    void onScrolled(int firstPos);
}
