/*
 * Gives Anvil a binding hint that ties IposNavigationBarApplets to ActivityScope through a pair of
 * public class references.
 */
package anvil.hint.binding.com.squareup.invoices.navbarapplets

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.navbarapplets.IposNavigationBarApplets
import kotlin.reflect.KClass

/**
 * The property's type is narrowed to KClass of IposNavigationBarApplets rather than a general
 * KClass.
 */
public val com_squareup_invoices_navbarapplets_IposNavigationBarApplets_reference: KClass<IposNavigationBarApplets> =
  IposNavigationBarApplets::class

public val com_squareup_invoices_navbarapplets_IposNavigationBarApplets_scope: KClass<ActivityScope> =
  ActivityScope::class
