/*
 * Pairs RealCancelCheckoutTaskQueue with LoggedInScope as class constants that Anvil reads from
 * this hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.checkoutflow.core.cancelcheckout.RealCancelCheckoutTaskQueue
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * Internal, so only this module sees the reference, whereas the scope constant below stays public.
 */
internal val com_squareup_checkoutflow_core_cancelcheckout_RealCancelCheckoutTaskQueue_reference: KClass<RealCancelCheckoutTaskQueue> = RealCancelCheckoutTaskQueue::class
val com_squareup_checkoutflow_core_cancelcheckout_RealCancelCheckoutTaskQueue_scope: KClass<LoggedInScope> = LoggedInScope::class
