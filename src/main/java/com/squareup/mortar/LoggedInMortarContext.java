package com.squareup.mortar;

import mortar.MortarScope;

/**
 * The mortar scope of the signed-in session, and the components in it. Java callers read the
 * scope through the getter, Kotlin callers as the {@code loggedInMortarScope} property.
 */
public interface LoggedInMortarContext {
  MortarScope getLoggedInMortarScope();

  /** The nearest component of {@code type} in the signed-in scope. */
  <T> T getLoggedInComponent(Class<T> type);
}
