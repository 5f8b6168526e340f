/*
 * Names RealCardPresentRefundViewBuilder and its ActivityScope as KClass values in the refund hint
 * package, kept side by side.
 */
package anvil.hint.binding.com.squareup.refund

import com.squareup.dagger.ActivityScope
import com.squareup.refund.RealCardPresentRefundViewBuilder
import kotlin.reflect.KClass

val com_squareup_refund_RealCardPresentRefundViewBuilder_reference: KClass<RealCardPresentRefundViewBuilder> =
    RealCardPresentRefundViewBuilder::class

/**
 * This value matches the reference above by its shared name prefix and "_scope" suffix.
 */
val com_squareup_refund_RealCardPresentRefundViewBuilder_scope: KClass<ActivityScope> =
    ActivityScope::class
