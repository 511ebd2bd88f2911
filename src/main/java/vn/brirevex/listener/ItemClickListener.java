/*
 * Callback for picking a menu entry by id or opening a news item.
 */
package vn.brirevex.listener;

import vn.brirevex.models.news.News;

public interface ItemClickListener {
    void selectItem(int idMenu);

    void openNews(News news);
}
