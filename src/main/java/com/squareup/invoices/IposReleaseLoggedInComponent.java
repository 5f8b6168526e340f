/*
 * Logged-in subcomponent that merges the invoices, anvil, common release and print scout modules
 * under the POS release logged-in interfaces.
 */
package com.squareup.invoices;

import com.squareup.CommonLoggedInReleaseModule;
import com.squareup.PosReleaseLoggedInComponent;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.permissions.EmployeePermissionEnforcerScope;
import com.squareup.invoices.anvil.IposAnvilLoggedInComponent;
import com.squareup.invoices.anvil.IposAnvilLoggedInModule;
import com.squareup.invoices.ui.main.IposReleaseMainActivityComponent;
import com.squareup.print.PrintModule;

import dagger.Subcomponent;

/**
 * Both scope annotations give bindings scoped to LoggedInScope or EmployeePermissionEnforcerScope
 * one instance per component; dropping either leaves those bindings unplaceable.
 */
@SingleIn(LoggedInScope.class)
@EmployeePermissionEnforcerScope
@Subcomponent(
    modules = {
      IposAnvilLoggedInModule.class,
      IposLoggedInModule.class,
      CommonLoggedInReleaseModule.class,
      PrintModule.Scouts.class,
      PosReleaseLoggedInComponent.Module.class,
    })
public interface IposReleaseLoggedInComponent
    extends IposAnvilLoggedInComponent, IposLoggedInComponent, PosReleaseLoggedInComponent {

  // Narrowed to return the invoices main activity component.
  @Override IposReleaseMainActivityComponent mainActivity();

  // Narrowed so that onboarding gets the invoices onboarding subcomponent.
  @Override IposOnboardingActivityComponent onboardingActivity();
}
