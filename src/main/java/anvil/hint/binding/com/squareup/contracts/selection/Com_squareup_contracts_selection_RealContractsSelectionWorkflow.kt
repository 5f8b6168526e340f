/*
 * Pairs RealContractsSelectionWorkflow with ActivityScope; both values are public, unlike the
 * internal reference for the view builder in this package.
 */
package anvil.hint.binding.com.squareup.contracts.selection

import com.squareup.contracts.selection.RealContractsSelectionWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_contracts_selection_RealContractsSelectionWorkflow_reference: KClass<RealContractsSelectionWorkflow> = RealContractsSelectionWorkflow::class

public val com_squareup_contracts_selection_RealContractsSelectionWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
