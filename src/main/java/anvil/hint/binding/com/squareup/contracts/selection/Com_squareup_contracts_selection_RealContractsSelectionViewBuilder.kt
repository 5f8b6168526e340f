/*
 * Pairs RealContractsSelectionViewBuilder with ActivityScope through a reference value and a scope
 * value that share a name prefix.
 */
package anvil.hint.binding.com.squareup.contracts.selection

import com.squareup.contracts.selection.RealContractsSelectionViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal, while the scope value below is public.
 */
internal val com_squareup_contracts_selection_RealContractsSelectionViewBuilder_reference: KClass<RealContractsSelectionViewBuilder> = RealContractsSelectionViewBuilder::class

public val com_squareup_contracts_selection_RealContractsSelectionViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
