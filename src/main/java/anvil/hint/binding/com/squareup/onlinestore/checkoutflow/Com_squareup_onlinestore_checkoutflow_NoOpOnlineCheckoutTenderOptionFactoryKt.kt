/*
 * Lists NoOpOnlineCheckoutTenderOptionFactory with ActivityScope, matching the QR code factory
 * beside it, as two values that Anvil reads.
 */
package anvil.hint.binding.com.squareup.onlinestore.checkoutflow

import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutTenderOptionFactory
import kotlin.reflect.KClass

public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutTenderOptionFactory_reference:
        KClass<NoOpOnlineCheckoutTenderOptionFactory> =
            NoOpOnlineCheckoutTenderOptionFactory::class

/**
 * Changing this value moves the factory's binding to components of whatever scope it names.
 */
public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutTenderOptionFactory_scope:
        KClass<ActivityScope> = ActivityScope::class
