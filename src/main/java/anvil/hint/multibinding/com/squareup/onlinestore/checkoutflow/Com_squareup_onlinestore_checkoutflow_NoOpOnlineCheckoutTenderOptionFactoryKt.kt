/*
 * Pairs NoOpOnlineCheckoutTenderOptionFactory with ActivityScope through two public KClass values
 * that share one name and differ only in their suffix.
 */
package anvil.hint.multibinding.com.squareup.onlinestore.checkoutflow

import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutTenderOptionFactory
import kotlin.reflect.KClass

public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutTenderOptionFactory_reference:
    KClass<NoOpOnlineCheckoutTenderOptionFactory> = NoOpOnlineCheckoutTenderOptionFactory::class

/**
 * This is the same ActivityScope used by the QR code factory's pair.
 */
public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutTenderOptionFactory_scope:
    KClass<ActivityScope> = ActivityScope::class
