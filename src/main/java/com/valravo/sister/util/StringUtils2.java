/*
 * Null-tolerant string helpers: blank and content checks, comma joining, and default-locale number
 * formatting.
 */
package com.valravo.sister.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.List;

@Deprecated
public class StringUtils2 {
    public static boolean isBlank(String str) {
        // True for null, for "" and for whitespace-only strings such as "  ".
        return (str == null || "".equals(str.trim())) ? true : false;
    }

    /**
     * divide list items by ","
     */
    @Nullable
    public static String join(List<String> list) {
        // Returns null for a null or empty list. Blank items are dropped, so ["a", " ", "b"] gives
        // "a,b", and a list of only blanks gives "" rather than null.
        if (null == list || list.size() == 0) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (isBlank(item)) continue;

            if (result.length() != 0) {
                item = "," + item;
            }
            result.append(item);
        }
        return result.toString();
    }

    public static boolean hasContent(Object str) {
        // Like hasText, but it tests the object's toString, so it accepts any type.
        return str != null && !"".equals(str.toString().trim());
    }

    public static boolean hasText(String str) {
        return str != null && !"".equals(str.trim());
    }


    @NonNull
    public static String formatInt(Integer text) {
        // A null value gives "". Otherwise the number is grouped using the default locale, for
        // example 1234567 becomes "1,234,567" under a US locale.
        if (null == text) return "";
        else return NumberFormat.getInstance().format(text);
    }

    @NonNull
    public static String formatLong(Long text) {
        if (null == text) return "";
        else return NumberFormat.getInstance().format(text);
    }

    public static String arrayToString(Object[] a) {
        // A null array gives "null" and an empty array gives "". Elements go through
        // StringBuilder.append, so {"a", null} gives "a,null".
        if (a == null)
            return "null";
        int iMax = a.length - 1;
        if (iMax == -1)
            return "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; ; i++) {
            b.append(a[i]);
            if (i == iMax)
                return b.toString();
            b.append(",");
        }

    }

}
