/*
 * Supplies a navigation bar entry for invoices that behaves like RealInvoicesNavigationBarApplet
 * but shows a different icon. It is bound to InvoicesNavigationBarApplet in the activity scope
 * under the IposInvoicesApplet qualifier.
 */
package com.squareup.invoices.ui.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.applet.impl.R
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.invoicesappletapi.navbarapplet.InvoicesNavigationBarApplet
import com.squareup.invoicesappletapi.navbarapplet.IposInvoicesApplet
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, InvoicesNavigationBarApplet::class)
@IposInvoicesApplet
class IposInvoicesNavigationBarApplet @Inject constructor(
  lazyApplet: Lazy<InvoicesApplet>
) : RealInvoicesNavigationBarApplet(lazyApplet) {
  override val icon = R.drawable.ipos_invoices_applet_icon
}
