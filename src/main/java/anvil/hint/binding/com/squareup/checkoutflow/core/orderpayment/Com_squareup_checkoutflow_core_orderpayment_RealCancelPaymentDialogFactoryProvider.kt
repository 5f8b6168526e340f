/*
 * Names RealCancelPaymentDialogFactoryProvider and ActivityScope as class constants; Anvil scans
 * this hint package for such pairs to learn which class is contributed and which scope it is bound
 * in.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.RealCancelPaymentDialogFactoryProvider
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_orderpayment_RealCancelPaymentDialogFactoryProvider_reference: KClass<RealCancelPaymentDialogFactoryProvider> = RealCancelPaymentDialogFactoryProvider::class
val com_squareup_checkoutflow_core_orderpayment_RealCancelPaymentDialogFactoryProvider_scope: KClass<ActivityScope> = ActivityScope::class
