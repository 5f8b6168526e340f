/*
 * Pairs RealEditAcceptedTendersViewBuilder with ActivityScope through two top-level class
 * references that Anvil finds by scanning the anvil.hint.binding package.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersViewBuilder
import kotlin.reflect.KClass

/**
 * The _reference suffix marks the class that contributes a binding; it must pair with the _scope
 * value below.
 */
public val com_squareup_invoice_edit_workflows_editacceptedtenders_RealEditAcceptedTendersViewBuilder_reference:
    KClass<RealEditAcceptedTendersViewBuilder> = RealEditAcceptedTendersViewBuilder::class

/**
 * Names the scope where that binding is merged, so it belongs to the activity-level component.
 */
public val com_squareup_invoice_edit_workflows_editacceptedtenders_RealEditAcceptedTendersViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
