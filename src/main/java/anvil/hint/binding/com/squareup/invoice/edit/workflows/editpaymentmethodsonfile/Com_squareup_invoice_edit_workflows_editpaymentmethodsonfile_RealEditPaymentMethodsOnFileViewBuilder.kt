/*
 * Registers RealEditPaymentMethodsOnFileViewBuilder for ActivityScope by way of two properties in
 * the anvil.hint.binding package that Anvil reads by their suffixes.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.RealEditPaymentMethodsOnFileViewBuilder
import kotlin.reflect.KClass

/**
 * The _reference suffix marks this as the contributing class, and the matching prefix links it to
 * the scope value.
 */
public val com_squareup_invoice_edit_workflows_editpaymentmethodsonfile_RealEditPaymentMethodsOnFileViewBuilder_reference:
    KClass<RealEditPaymentMethodsOnFileViewBuilder> = RealEditPaymentMethodsOnFileViewBuilder::class

/**
 * Tells Anvil that the view builder's binding goes into the component scoped to ActivityScope.
 */
public val com_squareup_invoice_edit_workflows_editpaymentmethodsonfile_RealEditPaymentMethodsOnFileViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
