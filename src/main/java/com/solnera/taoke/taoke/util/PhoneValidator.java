/*
 * Accepts only whole 11-digit strings that start with 1 followed by a digit from 3 to 8; null or
 * empty input is rejected first.
 */
package com.solnera.taoke.taoke.util;

import android.text.TextUtils;

/**
 * 手机号校验工具类
 */

public class PhoneValidator {
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.matches("[1][345678]\\d{9}");
    }
}
