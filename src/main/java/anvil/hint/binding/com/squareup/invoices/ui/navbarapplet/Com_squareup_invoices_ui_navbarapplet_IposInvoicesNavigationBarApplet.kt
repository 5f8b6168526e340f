/*
 * Ties IposInvoicesNavigationBarApplet to ActivityScope through two top-level KClass values and
 * nothing else.
 */
package anvil.hint.binding.com.squareup.invoices.ui.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.ui.navbarapplet.IposInvoicesNavigationBarApplet
import kotlin.reflect.KClass

public val com_squareup_invoices_ui_navbarapplet_IposInvoicesNavigationBarApplet_reference: KClass<IposInvoicesNavigationBarApplet> =
    IposInvoicesNavigationBarApplet::class

/**
 * Only the suffix differs from the reference name, and the value is the scope class itself, not an
 * instance.
 */
public val com_squareup_invoices_ui_navbarapplet_IposInvoicesNavigationBarApplet_scope: KClass<ActivityScope> =
    ActivityScope::class
