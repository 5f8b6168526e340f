/*
 * Hints that RealEditPaymentRequestRowDataFactory is bound in ActivityScope; both property names
 * share a prefix made from the full class path, with dots written as underscores.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.paymentrequest.RealEditPaymentRequestRowDataFactory
import kotlin.reflect.KClass

public val com_squareup_features_invoices_widgets_paymentrequest_RealEditPaymentRequestRowDataFactory_reference: KClass<RealEditPaymentRequestRowDataFactory> =
  RealEditPaymentRequestRowDataFactory::class

/**
 * Scope paired with the reference above.
 */
public val com_squareup_features_invoices_widgets_paymentrequest_RealEditPaymentRequestRowDataFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
