/*
 * Declares the surface exposed by the logged-out activity's component, merged for LoggedOutScope.
 * It extends the parent-component interfaces of the splash, create-account and legal-links
 * screens, plus any interfaces contributed to that scope.
 */
package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.createaccount.legacy.CreateAccountScreen
import com.squareup.loggedout.createaccount.legacy.LegalLinksDialogScreen
import com.squareup.splash.TextAboveImageSplashScreen

@MergeInterfaces(scope = LoggedOutScope::class)
interface IposAnvilLoggedOutActivityComponent :
  TextAboveImageSplashScreen.ParentComponent,
  CreateAccountScreen.ParentComponent,
  LegalLinksDialogScreen.ParentComponent
