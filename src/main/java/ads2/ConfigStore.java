/*
 * Persists SDK state in one private SharedPreferences file: the raw config JSON, a popup count, a
 * popup show time and the current day at midnight. Writes go through apply, so they reach disk
 * asynchronously, but a read straight afterwards already sees the new value. loadConfig turns the
 * JSON stored by saveConfig back into a Config.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.core.AdsLogger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vcc.viv.ads.business.vcc.entity.config.Config;

public final class ConfigStore {
    public final SharedPreferences prefs;
    public final AdsLogger log;

    public ConfigStore(Context context) {

        prefs = context.getSharedPreferences("Local:Preference:Name", Context.MODE_PRIVATE);
        log = AdsLogger.getInstance();
    }

    /**
     * Always returns a new Config. It stays empty when nothing is stored, and when parsing throws
     * it is returned as parseData left it, with the error message logged.
     */
    public Config loadConfig() {
        log.info("start");

        String configStr = prefs.getString("Local:Preference:NameLocal:Key:Config", "");

        Config config = new Config();

        if (TextUtils.isEmpty(configStr)) {
            log.warning(String.format(
                    "%s : Value Null", "value"
            ));

        } else {
            log.info("get config local");

            try {
                config.parseData(configStr);
            } catch (Exception e) {
                log.warning(e.getMessage());
            }
        }

        return config;
    }

    /**
     * Overwrites the previous count without any bounds check.
     */
    public void saveLimit(int limit) {
        log.info("save limit popup");
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("Local:Preference:NameLocal:Key:Limit", limit);

        editor.apply();
    }

    /**
     * The number of popups shown so far, as saveLimit stored it; 0 before the first.
     */
    public int getLimit() {
        return prefs.getInt("Local:Preference:NameLocal:Key:Limit", 0);
    }

    /**
     * The end of the last popup's show window in millis, as saveShowTime stored it; 0 before
     * the first.
     */
    public long getShowTime() {
        return prefs.getLong("Local:Preference:NameLocal:Key:Time", 0);
    }

    public void saveShowTime(long time) {
        log.info("save time show popup");

        // A time of 0 is skipped, so passing 0 leaves the earlier show time in place.
        if (time != 0) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putLong("Local:Preference:NameLocal:Key:Time", time);

            editor.apply();
        }

    }

    /**
     * Stores the string without checking it; malformed JSON only surfaces later, as a logged parse
     * error in loadConfig. An empty string is stored too and reads back as if nothing were saved.
     */
    public void saveConfig(String config) {
        log.info("verify");

        if (config == null) {
            log.warning(String.format(
                    "%s : Value Null", "config"
            ));
            return;
        }

        log.info("save config");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Local:Preference:NameLocal:Key:Config", config);
        editor.apply();
    }

    public void saveDay() throws ParseException {

        // Format and re-parse to drop the time of day
        Date dateNow = new Date(System.currentTimeMillis());

        // Both formats use the default time zone, so the value stored is local midnight of the
        // current day, in epoch millis.
        String strDate = new SimpleDateFormat("dd-MM-yyyy").format(dateNow);

        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(strDate);

        if (date != null) {
            long day = date.getTime();

            if (day != 0) {
                SharedPreferences.Editor editor = prefs.edit();

                editor.putLong("Local:Preference:NameLocal:Key:Day", day);

                editor.apply();
            }

        } else {
            log.warning(String.format(
                    "%s : Value Null", "date"
            ));
        }
    }
}
