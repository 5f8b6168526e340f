/*
 * Forms the binding hint for EditPaymentRequestsSectionDataFactory in ActivityScope from a class
 * reference and a scope reference.
 */
package anvil.hint.binding.com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionDataFactory
import kotlin.reflect.KClass

/**
 * Declared internal, unlike the scope value below, so this reference is visible only inside its
 * own module.
 */
internal val com_squareup_features_invoices_widgets_paymentrequest_EditPaymentRequestsSectionDataFactory_reference: KClass<EditPaymentRequestsSectionDataFactory> =
  EditPaymentRequestsSectionDataFactory::class

public val com_squareup_features_invoices_widgets_paymentrequest_EditPaymentRequestsSectionDataFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
