/*
 * Describes the invoices entry of the navigation bar with a fixed id, title and icon, and reads
 * its analytics name and visibility from a lazily provided InvoicesApplet. The applet is not
 * created at injection. Each read of analyticsName or visibility calls get(), and visibility turns
 * the applet's Rx stream into a Flow. The class is open so that a subclass can replace a field
 * such as the icon.
 */
package com.squareup.invoices.ui.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.applet.impl.R
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.invoicesappletapi.navbarapplet.InvoicesNavigationBarApplet
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(ActivityScope::class)
open class RealInvoicesNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<InvoicesApplet>
) : InvoicesNavigationBarApplet {

  override val id = "invoices-applet"
  override val name: TextModel<String> = ResourceString(R.string.titlecase_invoices)
  override val icon = R.drawable.invoices_applet
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)

  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()

  override val visibility: Flow<Boolean>
    get() = lazyApplet.get().visibility().asFlow()
}
