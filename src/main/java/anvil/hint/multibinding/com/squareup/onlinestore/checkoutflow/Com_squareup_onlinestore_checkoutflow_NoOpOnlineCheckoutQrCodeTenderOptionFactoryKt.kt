/*
 * Pairs the NoOpOnlineCheckoutQrCodeTenderOptionFactory class with ActivityScope through two
 * public top-level KClass values whose names differ only in their suffix.
 */
package anvil.hint.multibinding.com.squareup.onlinestore.checkoutflow

import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutQrCodeTenderOptionFactory
import kotlin.reflect.KClass

/**
 * This is a class reference only, so no factory is built here.
 */
public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutQrCodeTenderOptionFactory_reference:
    KClass<NoOpOnlineCheckoutQrCodeTenderOptionFactory> = NoOpOnlineCheckoutQrCodeTenderOptionFactory::class

public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutQrCodeTenderOptionFactory_scope:
    KClass<ActivityScope> = ActivityScope::class
