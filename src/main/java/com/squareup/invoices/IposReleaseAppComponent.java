/*
 * Root component for AppScope: one instance per component for AppScope bindings, joining the
 * release, FCM and anvil app interfaces.
 */
package com.squareup.invoices;

import com.squareup.PosReleaseAppComponent;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.firebase.fcm.FcmComponent;
import com.squareup.invoices.anvil.IposAnvilAppComponent;
import com.squareup.invoices.anvil.IposAnvilAppModule;

import dagger.Component;

/**
 * Adds IPOS Invoices-specific bindings to the base {@link PosReleaseAppComponent}.
 */
@SingleIn(AppScope.class)
@Component(
    modules = {
        IposAnvilAppModule.class,
        IposReleaseAppModule.class,
    })
public interface IposReleaseAppComponent
    extends PosReleaseAppComponent, FcmComponent, IposAnvilAppComponent {
  // Narrows the inherited return type so that callers get the invoices logged-in subcomponent.
  @Override IposReleaseLoggedInComponent loggedInComponent();
  // Narrowed the same way, to the package-private logged-out component.
  @Override IposReleaseLoggedOutActivityComponent loggedOutActivityComponent();
}
