/*
 * Parses a click trigger from JSON, keeping the id from the nested "data" object and any "buttons"
 * strings. It then answers whether a t5_2 event matches, and writes the same shape back out under
 * type "iam_click".
 */
package bo.app;

import com.appboy.support.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class z4_2 implements y4_2 {
    /**
     * Button strings read from "buttons"; an empty set means the trigger matches only events with
     * a blank f().
     */
    public Set<String> b;
    public String a;

    /**
     * Throws JSONException when "data" or its "id" is missing; "buttons" is optional and repeated
     * entries collapse in the set.
     */
    public z4_2(JSONObject jsonObject) throws JSONException {
        this.b = new HashSet<>();
        jsonObject = jsonObject.getJSONObject("data");
        this.a = jsonObject.getString("id");
        final JSONArray jsonArray = jsonObject.optJSONArray("buttons");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                this.b.add(jsonArray.getString(i));
            }
        }
    }

    @Override
    public boolean a(final r5_2 triggerEvent) {
        if (!(triggerEvent instanceof t5_2)) {
            return false;
        }
        final t5_2 clickTriggerEvent = (t5_2)triggerEvent;
        if (StringUtils.isNullOrBlank(clickTriggerEvent.g()) || !clickTriggerEvent.g().equals(this.a)) {
            return false;
        }
        // With buttons listed, f() must be non-blank and in the set, e.g. b={"ok"} matches "ok"
        // but not ""; with none listed, only a blank f() matches.
        if (this.b.size() > 0) {
            return !StringUtils.isNullOrBlank(clickTriggerEvent.f()) && this.b.contains(clickTriggerEvent.f());
        }
        return StringUtils.isNullOrBlank(clickTriggerEvent.f());
    }

    @Override
    public JSONObject forJsonPut() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "iam_click");
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("id", this.a);
            // Omitting "buttons" when the set is empty reads back as an empty set in the
            // constructor; array order follows the set's iteration order.
            if (this.b.size() > 0) {
                final JSONArray jsonArray = new JSONArray();
                final Iterator<String> iterator = this.b.iterator();
                while (iterator.hasNext()) {
                    jsonArray.put(iterator.next());
                }
                jsonObject2.put("buttons", jsonArray);
            }
            jsonObject.put("data", jsonObject2);
            return jsonObject;
        }
        catch (JSONException ex) {
            return null;
        }
    }
}
