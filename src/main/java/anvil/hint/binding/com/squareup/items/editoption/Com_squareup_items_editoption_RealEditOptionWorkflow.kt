/*
 * Pairs RealEditOptionWorkflow's class with LoggedInScope, as a reference value and a scope value
 * read together.
 */
package anvil.hint.binding.com.squareup.items.editoption

import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.RealEditOptionWorkflow

val com_squareup_items_editoption_RealEditOptionWorkflow_reference = RealEditOptionWorkflow::class

val com_squareup_items_editoption_RealEditOptionWorkflow_scope = LoggedInScope::class
