package com.valravo.sister.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide map of named values, with the instance built on the first getInstance call.
 */
public class ObjectStore {
    private static ObjectStore instance;

    private Map<String, Object> store = new HashMap<>();

    private ObjectStore() {
    }

    public static ObjectStore getInstance() {
        if (instance == null) instance = new ObjectStore();
        return instance;
    }

    public void remove(String name) {
        store.remove(name);
    }

    /**
     * 해당 이름을 가진 필드가 없을 경우 put 옵션에 따라 기본값을 적용
     *
     * @param name         key value
     * @param defaultValue 기본값
     * @param autoPut      기본값을 put 할 지 여부
     */
    public <T> T getOrPut(String name, T defaultValue, boolean autoPut) {
        // A key stored with null counts as absent, so the default is returned and, with autoPut,
        // stored.
        Object existedValue = store.get(name);
        // The cast below is unchecked, so a wrong T surfaces as ClassCastException where the
        // caller uses the value.
        if (existedValue == null) {
            if (autoPut)
                store.put(name, defaultValue);
            return defaultValue;
        } else
            return (T) existedValue;
    }

    public <T> void put(String name, T value) {
        store.put(name, value);
    }


    public static class Keys {
        public static String requestKey = "REQUEST";
    }
}
