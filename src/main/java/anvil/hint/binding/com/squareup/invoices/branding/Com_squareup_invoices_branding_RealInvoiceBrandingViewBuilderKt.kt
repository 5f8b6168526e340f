/*
 * Pairs RealInvoiceBrandingViewBuilder with the ActivityScope class as two public top-level KClass
 * values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices.branding

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.RealInvoiceBrandingViewBuilder
import kotlin.reflect.KClass

public val com_squareup_invoices_branding_RealInvoiceBrandingViewBuilder_reference: KClass<RealInvoiceBrandingViewBuilder> =
        RealInvoiceBrandingViewBuilder::class

/**
 * Holds the scope class under the same name prefix as the view builder reference.
 */
public val com_squareup_invoices_branding_RealInvoiceBrandingViewBuilder_scope: KClass<ActivityScope> =
        ActivityScope::class
