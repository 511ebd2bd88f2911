package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vn.brirevex.StandInTestBase;

public class MainActivityTest extends StandInTestBase {

    @Test
    public void tabBarSwitchesThePagerAndShowsNotifDots() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, main.viewPagerMain.getCurrentItem());
        assertTrue(main.imgMenu.isSelected());

        main.layoutTabHot.performClick();
        assertEquals(1, main.viewPagerMain.getCurrentItem());
        assertTrue(main.imgHot.isSelected());
        assertFalse(main.imgMenu.isSelected());

        main.showTabNotif(2);
        assertEquals(View.VISIBLE, main.vNotifTabVideo.getVisibility());
        main.hideTabNotif(2);
        assertEquals(View.GONE, main.vNotifTabVideo.getVisibility());

        main.btnSearch.performClick();
        runFor(500);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
