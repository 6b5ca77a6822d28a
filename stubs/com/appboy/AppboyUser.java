// Stand-in for the Braze (Appboy) Android SDK's user (not served by any registry here): keeps the
// user id and the attributes set on it.
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    /**
     * Always stores the value and returns true, with no key or value checks; Braze validates
     * attributes and can return false.
     */
    public boolean setCustomUserAttribute(String key, Object value) {
        attributes.put(key, value);
        return true;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        attributes.put(key, values);
        return true;
    }

    public boolean setEmail(String email) {
        attributes.put("email", email);
        return true;
    }

    public boolean setLanguage(String language) {
        attributes.put("language", language);
        return true;
    }

    public boolean setGender(Gender gender) {
        attributes.put("gender", gender);
        return true;
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        attributes.put("dob", year + "-" + (month.ordinal() + 1) + "-" + day);
        return true;
    }
}
