package com.starmicronics.starmgsio;

class StringUtils2 {
    static boolean startsWithIgnoreCase(String str) {
        return str.toUpperCase().startsWith("");
    }
}
