/*
 * Callbacks for showing and dismissing a draggable live view.
 */
package vn.brirevex.listener;

public interface OnEventLiveView {
    void onEventShowDragView();
    void onEventDismissDragView();
}
