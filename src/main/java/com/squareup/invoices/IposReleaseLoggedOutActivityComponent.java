package com.squareup.invoices;

import com.squareup.dagger.SingleIn;
import com.squareup.invoices.anvil.IposAnvilLoggedOutActivityComponent;
import com.squareup.invoices.anvil.IposAnvilLoggedOutActivityModule;
import com.squareup.invoices.loggedout.InvoicesSplashScreenModule;
import com.squareup.loggedout.CommonLoggedOutActivityComponent;
import com.squareup.loggedout.LoggedOutFeatureModule;
import com.squareup.loggedout.LoggedOutScope;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.SoftInputPresenter;

import dagger.Subcomponent;

/**
 * Holds the logged-out scope's bindings and the shared soft input presenter. The interface is
 * package-private, so it is reached only through the app component.
 */
@SingleIn(LoggedOutScope.class)
@SoftInputPresenter.SharedScope
@Subcomponent(
    modules = {
      IposAnvilLoggedOutActivityModule.class,
      InvoicesSplashScreenModule.class,
      LoggedOutFeatureModule.AccountStatusFailureDialogFactoryModule.class,
      LoggedOutFeatureModule.NoLogInCheckModule.class,
      RealSoftInputPresenter.Module.class
    })
interface IposReleaseLoggedOutActivityComponent
    extends CommonLoggedOutActivityComponent, IposAnvilLoggedOutActivityComponent {}
