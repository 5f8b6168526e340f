/*
 * Declares InvoicesClientActionLinkTranslator as a multibinding contribution for ActivityScope, as
 * two KClass values whose names differ only in their suffix.
 */
package anvil.hint.multibinding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.InvoicesClientActionLinkTranslator
import kotlin.reflect.KClass

val com_squareup_invoices_InvoicesClientActionLinkTranslator_reference: KClass<InvoicesClientActionLinkTranslator> = InvoicesClientActionLinkTranslator::class

/**
 * Naming ActivityScope ties this binding to activity-level components.
 */
val com_squareup_invoices_InvoicesClientActionLinkTranslator_scope: KClass<ActivityScope> = ActivityScope::class
