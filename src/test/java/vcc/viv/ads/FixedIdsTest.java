package vcc.viv.ads;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hand-written vcc.viv.ads.R keeps its numeric ids: the app's resource table gives each name
 * that id (tools/android-prepare.sh pins them), except the three anim ids aapt v1 cannot pin.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedIdsTest {

    @Test
    public void everyFixedIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type.getSimpleName().equals("anim")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // The resources live in the app's table, so names are looked up under the app's
                // package.
                String name = "vn.brirevex:" + type.getSimpleName() + "/" + field.getName();
                try {
                    // An id that names no resource throws, and it is listed like a mismatched one.
                    if (!name.equals(res.getResourceName(field.getInt(null)))) {
                        wrong.add(name);
                    }
                } catch (Resources.NotFoundException e) {
                    wrong.add(name);
                }
            }
        }
        // Comparing against an empty list makes a failure print every wrong name at once.
        assertEquals(new ArrayList<String>(), wrong);
    }
}
