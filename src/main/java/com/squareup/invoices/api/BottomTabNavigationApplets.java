/*
 * JSR-330 qualifier that separates injected bindings of the same type; it can be placed on
 * methods, parameters and fields.
 */
package com.squareup.invoices.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
public @interface BottomTabNavigationApplets {
}
