/*
 * Makes CardPresentRefundEventChannel findable as a binding hint under ActivityScope through a
 * pair of KClass values.
 */
package anvil.hint.binding.com.squareup.refund

import com.squareup.dagger.ActivityScope
import com.squareup.refund.CardPresentRefundEventChannel
import kotlin.reflect.KClass

val com_squareup_refund_CardPresentRefundEventChannel_reference: KClass<CardPresentRefundEventChannel> =
    CardPresentRefundEventChannel::class

/**
 * The name suffix "_scope" sets this value apart from the reference value above.
 */
val com_squareup_refund_CardPresentRefundEventChannel_scope: KClass<ActivityScope> =
    ActivityScope::class
