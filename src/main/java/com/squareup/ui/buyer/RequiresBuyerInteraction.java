package com.squareup.ui.buyer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a buyer flow screen the buyer acts on; showing one counts as showing a buyer-facing
 * screen (read at run time by BuyerScopeRunner).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresBuyerInteraction {
}
