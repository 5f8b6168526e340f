/*
 * Points Anvil at NoOpOnlineCheckoutQrCodeTenderOptionFactory and records ActivityScope as the
 * scope its binding is contributed to.
 */
package anvil.hint.binding.com.squareup.onlinestore.checkoutflow

import com.squareup.dagger.ActivityScope
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutQrCodeTenderOptionFactory
import kotlin.reflect.KClass

public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutQrCodeTenderOptionFactory_reference:
        KClass<NoOpOnlineCheckoutQrCodeTenderOptionFactory> =
            NoOpOnlineCheckoutQrCodeTenderOptionFactory::class

/**
 * Unlike the AppScope of the online store hints, ActivityScope places this factory in
 * activity-level components.
 */
public val com_squareup_onlinestore_checkoutflow_NoOpOnlineCheckoutQrCodeTenderOptionFactory_scope:
        KClass<ActivityScope> = ActivityScope::class
