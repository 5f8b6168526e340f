package com.squareup.invoices;

import com.squareup.invoices.anvil.IposAnvilLoggedOutActivityComponent;
import com.squareup.invoices.anvil.IposAnvilLoggedOutActivityModule;
import com.squareup.invoices.loggedout.InvoicesSplashScreenModule;
import com.squareup.loggedout.CommonLoggedOutActivityComponent;
import com.squareup.loggedout.LoggedOutFeatureModule;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.SoftInputPresenter;

import dagger.Subcomponent;

/**
 * Only SoftInputPresenter.SharedScope is declared, so the soft input presenter is the single
 * scoped binding this component can hold. The interface is package-private, so it is reached only
 * through the app component.
 */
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
