/*
 * Pairs RealInvoiceCheckoutEvents with the ActivityScope class as two public top-level KClass
 * constants, with nothing computed at runtime.
 */
package anvil.hint.binding.com.squareup.invoicecheckoutevents

import com.squareup.dagger.ActivityScope
import com.squareup.invoicecheckoutevents.RealInvoiceCheckoutEvents
import kotlin.reflect.KClass

public val com_squareup_invoicecheckoutevents_RealInvoiceCheckoutEvents_reference: KClass<RealInvoiceCheckoutEvents> =
    RealInvoiceCheckoutEvents::class

/**
 * The matching name prefix ties this scope to RealInvoiceCheckoutEvents.
 */
public val com_squareup_invoicecheckoutevents_RealInvoiceCheckoutEvents_scope: KClass<ActivityScope> =
    ActivityScope::class
