/*
 * Holds a static empty check across the common container types and regex checks for phone numbers
 * and passwords. Every check treats null as empty or invalid instead of throwing.
 */
package com.norletor.haowujiayi.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description: 空值与输入校验
 *
 */
public class CollectionUtils {

    /**
     * Compiled once and reused. matches() must cover the whole string, so a 12-digit string fails
     * even when it starts with 1.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    /**
     * Null, an empty CharSequence, Collection or Map and a zero-length array are empty. Any other
     * object, such as an entity or a number, is not.
     */
    public static boolean isEmpty(Object value) {
        if (value == null)
            return true;
        if (value instanceof CharSequence)
            return ((CharSequence) value).length() == 0;
        if (value instanceof Collection)
            return ((Collection<?>) value).isEmpty();
        if (value instanceof Map)
            return ((Map<?, ?>) value).isEmpty();
        // Reflection handles arrays of any element type, including primitive arrays such as int[],
        // which are not Object[].
        if (value.getClass().isArray())
            return Array.getLength(value) == 0;
        return false;
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String value) {
        return value != null && PHONE_NUMBER.matcher(value).matches();
    }

    /**
     * 6 to 20 characters without whitespace.
     */
    public static boolean isValidPassword(String value) {
        // Length counts UTF-16 chars. The regex rejects a space, tab or newline anywhere, so "abc
        // def" fails even though it has 7 chars.
        return value != null && value.length() >= 6 && value.length() <= 20 && !value.matches(".*\\s.*");
    }
}
