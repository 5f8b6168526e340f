/*
 * Pairs RealInvoicesSubscriptionManager with LoggedInScope rather than ActivityScope, giving Anvil
 * a binding hint for a different scope.
 */
package anvil.hint.binding.com.squareup.invoices.subscription

import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.subscription.RealInvoicesSubscriptionManager
import kotlin.reflect.KClass

/**
 * Unlike the other hints, this reference is internal, so it can only be seen from inside its own
 * module.
 */
internal val com_squareup_invoices_subscription_RealInvoicesSubscriptionManager_reference: KClass<RealInvoicesSubscriptionManager> =
  RealInvoicesSubscriptionManager::class

public val com_squareup_invoices_subscription_RealInvoicesSubscriptionManager_scope: KClass<LoggedInScope> =
  LoggedInScope::class
