package com.test;

import android.view.Menu;

import androidx.core.view.MenuProvider;

/**
 * Default methods for {@link MenuProvider}.
 */
public final class MenuProviderDefaults {

    /**
     * Called before the menu is shown.
     *
     * @param menu The options menu.
     */
    public static void onPrepareMenu(MenuProvider menuProvider, Menu menu) {
    }

    /**
     * Called when the menu is closed.
     *
     * @param menu The options menu.
     */
    public static void onMenuClosed(MenuProvider menuProvider, Menu menu) {
    }
}
