/*
 * Pairs RealInvoicesNavigationBarApplet with ActivityScope through two top-level KClass values and
 * holds no logic.
 */
package anvil.hint.binding.com.squareup.invoices.ui.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.ui.navbarapplet.RealInvoicesNavigationBarApplet
import kotlin.reflect.KClass

/**
 * This package also holds the Ipos applet values, and the full class-derived prefix keeps the two
 * files' top-level names apart.
 */
public val com_squareup_invoices_ui_navbarapplet_RealInvoicesNavigationBarApplet_reference: KClass<RealInvoicesNavigationBarApplet> =
    RealInvoicesNavigationBarApplet::class

public val com_squareup_invoices_ui_navbarapplet_RealInvoicesNavigationBarApplet_scope: KClass<ActivityScope> =
    ActivityScope::class
