/*
 * Builds an unmodifiable set from an array, rejecting a null element with NullPointerException and
 * an element equal to an earlier one with IllegalArgumentException.
 */
package com.squareup.ui.activity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ImmutableSetBuilder {

    public static Set fromArray(Object[] objects) {
        Set set = new HashSet(objects.length);

        for (Object object : objects) {
            Objects.requireNonNull(object);
            if (!set.add(object)) {
                throw new IllegalArgumentException("duplicate element: " + object);
            }
        }

        return Collections.unmodifiableSet(set);
    }

}
