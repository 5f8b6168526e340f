/*
 * Pairs the invoices ParentComponent with ActivityScope; it shares its package and scope with the
 * InvoicesAppletModule pair.
 */
package anvil.hint.merge.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.ParentComponent
import kotlin.reflect.KClass

/**
 * This reference is internal, like the scheduled-availability one, while its scope value below is
 * public.
 */
internal val com_squareup_invoices_ParentComponent_reference: KClass<ParentComponent> =
    ParentComponent::class

val com_squareup_invoices_ParentComponent_scope: KClass<ActivityScope> = ActivityScope::class
