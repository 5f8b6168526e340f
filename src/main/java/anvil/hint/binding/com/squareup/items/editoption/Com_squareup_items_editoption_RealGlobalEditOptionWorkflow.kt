/*
 * Pairs RealGlobalEditOptionWorkflow's class with LoggedInScope, the same logged-in scope as the
 * other edit-option entries.
 */
package anvil.hint.binding.com.squareup.items.editoption

import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.RealGlobalEditOptionWorkflow

val com_squareup_items_editoption_RealGlobalEditOptionWorkflow_reference =
  RealGlobalEditOptionWorkflow::class

val com_squareup_items_editoption_RealGlobalEditOptionWorkflow_scope = LoggedInScope::class
