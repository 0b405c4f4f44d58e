/** Stand-in for AndroidUtilCode, support-library line (com.blankj.utilcode): input format checks. */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils
{
    /** 11 digits starting with 1. */
    public static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /** 18-character mainland ID card: area, birth date, sequence, check digit 0-9 or X. */
    public static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    private RegexUtils()
    {
    }

    public static boolean isMobileSimple(CharSequence input)
    {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isEmail(CharSequence input)
    {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isIDCard18(CharSequence input)
    {
        return isMatch(REGEX_ID_CARD18, input);
    }

    public static boolean isMatch(String regex, CharSequence input)
    {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
