/*
 * Tells whether a string can be read as an int.
 */
package com.belrivan.corp.pear.util;

public class ClassParseUtil {

    /**
     * For example, "-42" gives true, while "3.5", "", a value past the int range and null all make
     * Integer.parseInt throw, which gives false.
     */
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
