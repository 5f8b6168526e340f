/*
 * Pairs RealGiftCardRefundSwipeConsumptionStatus with ActivityScope as two public top-level KClass
 * values that share one name prefix.
 */
package anvil.hint.binding.com.squareup.giftcard.refund

import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.refund.RealGiftCardRefundSwipeConsumptionStatus
import kotlin.reflect.KClass

public val com_squareup_giftcard_refund_RealGiftCardRefundSwipeConsumptionStatus_reference:
    KClass<RealGiftCardRefundSwipeConsumptionStatus> = RealGiftCardRefundSwipeConsumptionStatus::class

/**
 * The shared prefix pairs this scope with the reference above.
 */
public val com_squareup_giftcard_refund_RealGiftCardRefundSwipeConsumptionStatus_scope:
    KClass<ActivityScope> = ActivityScope::class
