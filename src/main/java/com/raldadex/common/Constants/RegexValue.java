/*
 * Shared regular expressions: positive integers, and passwords of 6 to 16 letters or digits.
 */
package com.raldadex.common.Constants;

public interface RegexValue {

    String REGEX_NUMBER = "^[1-9]\\d*$";// 正整数判断

    String REGEX_PSW = "^[a-zA-Z0-9]{6,16}$";
}
