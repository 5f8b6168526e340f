package com.squareup.permissions;

import java.lang.annotation.Retention;
import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The scope of the one {@link EmployeePermissionEnforcer} that a logged-in session shares, so the
 * pending authorization it holds is the same for every screen that asks for a permission.
 */
@Scope
@Retention(RUNTIME)
public @interface EmployeePermissionEnforcerScope {
}
