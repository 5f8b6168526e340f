/*
 * Pairs the buyer link view builder class with the activity scope, in a hint package whose name
 * mirrors the class's own package.
 */
package anvil.hint.multibinding.com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkViewBuilder
import kotlin.reflect.KClass

/**
 * Internal reference, so code outside the module sees only the scope constant.
 */
internal val com_squareup_externalpayments_paywithsquarecash_buyerlink_PosCashAppBuyerLinkViewBuilder_reference:
    KClass<PosCashAppBuyerLinkViewBuilder> = PosCashAppBuyerLinkViewBuilder::class

/**
 * Activity scope, the same as in the payment auth view builder's hint.
 */
public val com_squareup_externalpayments_paywithsquarecash_buyerlink_PosCashAppBuyerLinkViewBuilder_scope: KClass<ActivityScope> =
    ActivityScope::class
