/*
 * Ties RealInvoicesPlusGatekeeperFactory to LoggedInScope through two top-level KClass values that
 * hold no other state or logic.
 */
package anvil.hint.binding.com.squareup.invoices.subscription.gatekeeper

import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.subscription.gatekeeper.RealInvoicesPlusGatekeeperFactory
import kotlin.reflect.KClass

/**
 * Declared internal, so only this module sees it, while the scope value below stays public.
 */
internal val com_squareup_invoices_subscription_gatekeeper_RealInvoicesPlusGatekeeperFactory_reference: KClass<RealInvoicesPlusGatekeeperFactory> =
    RealInvoicesPlusGatekeeperFactory::class

public val com_squareup_invoices_subscription_gatekeeper_RealInvoicesPlusGatekeeperFactory_scope: KClass<LoggedInScope> =
    LoggedInScope::class
