/*
 * Pairs EditScheduledAvailabilityModule with EditItemScope, a scope imported from a different
 * package than the module.
 */
package anvil.hint.merge.com.squareup.inventory.scheduledavailability

import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityModule
import com.squareup.ui.items.EditItemScope
import kotlin.reflect.KClass

/**
 * This reference is internal, so it is visible only inside its own compilation module, while the
 * scope value below stays public.
 */
internal val com_squareup_inventory_scheduledavailability_EditScheduledAvailabilityModule_reference:
  KClass<EditScheduledAvailabilityModule> = EditScheduledAvailabilityModule::class

val com_squareup_inventory_scheduledavailability_EditScheduledAvailabilityModule_scope:
  KClass<EditItemScope> = EditItemScope::class
