/*
 * Wraps one non-null object in an unmodifiable one-element set.
 */
package com.squareup.ui.activity;

import java.util.Set;

public class ImmutableSetFactory {
    public static Set singleton(Object obj) {
        return ImmutableSetBuilder.fromArray(new Object[]{obj});
    }
}
