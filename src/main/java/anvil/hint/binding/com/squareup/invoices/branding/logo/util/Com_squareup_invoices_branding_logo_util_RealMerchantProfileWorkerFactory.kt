/*
 * Records RealMerchantProfileWorkerFactory and ActivityScope as two class references; nothing here
 * holds instances or runs code.
 */
package anvil.hint.binding.com.squareup.invoices.branding.logo.util

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.logo.util.RealMerchantProfileWorkerFactory
import kotlin.reflect.KClass

public val com_squareup_invoices_branding_logo_util_RealMerchantProfileWorkerFactory_reference: KClass<RealMerchantProfileWorkerFactory> =
    RealMerchantProfileWorkerFactory::class

/**
 * Shares the reference property's name prefix, which pairs the factory with this scope.
 */
public val com_squareup_invoices_branding_logo_util_RealMerchantProfileWorkerFactory_scope: KClass<ActivityScope> =
    ActivityScope::class
