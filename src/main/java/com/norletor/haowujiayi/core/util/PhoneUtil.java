/*
 * Checks a string against MOBILE, which is stricter than CollectionUtils.isPhoneNumber about the
 * second digit.
 */
package com.norletor.haowujiayi.core.util;

import java.util.regex.Pattern;

/**
 * @Description: 手机号校验
 *
 */
public class PhoneUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9.
     */
    public static boolean isMobile(String phone) {
        // Null is rejected before matching.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
