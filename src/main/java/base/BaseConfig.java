package base;

import org.json.JSONObject;

/**
 * Base of the config and ad entities: each parses itself from a JSON string or object and fills
 * its defaults in valid().
 */
public abstract class BaseConfig {

    public abstract void parseData(String data);

    public abstract void parseData(JSONObject jsonObject);

    /**
     * Call after parseData, so that fields the JSON lacked get their defaults.
     */
    public abstract void valid();
}
