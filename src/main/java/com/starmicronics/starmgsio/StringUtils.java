/*
 * Holds one static string check, visible only within this package.
 */
package com.starmicronics.starmgsio;

class StringUtils {
    static boolean startsWithIgnoreCase(String str) {
        return str.toUpperCase().startsWith("");
    }
}
