/*
 * Declares integer status codes as compile-time constants, with no methods or state. Each field's
 * value is the number spelled in its name, with Minus marking a negative. All values differ, so
 * any of them can share one switch as case labels without a duplicate-label error.
 */
package com.cyralor.ppw.config;

public final class StatusCode {

    /**
     * StatusMinus1 is -1 and StatusMinus11 is -11; Minus is the only way a negative value is named
     * here.
     */
    public static final int StatusMinus1 = -1;
    public static final int Status0 = 0;
    public static final int Status1 = 1;
    public static final int StatusMinus11 = -11;
    public static final int Status11 = 11;
    public static final int Status102 = 102;
    public static final int Status111 = 111;
    public static final int Status121 = 121;
    public static final int Status2 = 2;
    public static final int Status201 = 201;
    public static final int Status202 = 202;
    public static final int Status203 = 203;
    public static final int Status204 = 204;
    public static final int Status205 = 205;
    public static final int Status206 = 206;
    public static final int Status207 = 207;
    /**
     * Status2100 is two thousand one hundred, not part of the 2001 to 2005 run that follows; read
     * the digits literally.
     */
    public static final int Status2100 = 2100;
    public static final int Status2001 = 2001;
    public static final int Status2002 = 2002;
    public static final int Status2003 = 2003;
    public static final int Status2004 = 2004;
    public static final int Status2005 = 2005;
    public static final int Status3 = 3;
    public static final int Status301 = 301;
    public static final int Status4 = 4;
    public static final int Status401 = 401;
    public static final int Status5 = 5;
    public static final int Status6 = 6;
    public static final int Status601 = 601;
    public static final int Status602 = 602;
    public static final int Status603 = 603;
    public static final int Status604 = 604;
    public static final int Status7 = 7;
    public static final int Status701 = 701;
    public static final int Status8 = 8;
    public static final int Status801 = 801;
    public static final int Status802 = 802;
    public static final int Status803 = 803;
    public static final int Status804 = 804;
    /**
     * Declarations are not in numeric order: Status501 follows the 800s and Status2 follows
     * Status121, so scan the whole list before adding a value.
     */
    public static final int Status501 = 501;
    public static final int Status901 = 901;
    public static final int Status1001 = 1001;
    public static final int Status1003 = 1003;
    public static final int Status1101 = 1101;
    public static final int Status1103 = 1103;

    /**
     * The 1000s and 1100s codes are declared out of order, yet together they cover 1001 to 1006
     * and 1101 to 1106 with no gaps.
     */
    public static final int Status1002 = 1002;

    public static final int Status1005 = 1005;

    public static final int Status1004 = 1004;

    public static final int Status1006 = 1006;

    public static final int Status1102 = 1102;
    public static final int Status1105 = 1105;
    public static final int Status1104 = 1104;
    public static final int Status1106 = 1106;
}
