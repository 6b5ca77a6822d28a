// Stand-in for the Braze (Appboy) Android SDK's event properties (not served by any registry here):
// a JSON object of named values sent with a custom event or purchase.
package com.appboy.models.outgoing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties;

    public AppboyProperties() {
        this(new JSONObject());
    }

    public AppboyProperties(JSONObject properties) {
        this.properties = properties;
    }

    public AppboyProperties addProperty(String key, Object value) {
        try {
            properties.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public JSONObject forJsonPut() {
        return properties;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
