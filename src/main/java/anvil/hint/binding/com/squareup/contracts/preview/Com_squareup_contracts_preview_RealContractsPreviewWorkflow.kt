/*
 * Pairs RealContractsPreviewWorkflow with ActivityScope; the value names include the class name,
 * so this pair and the view builder's pair can share one package.
 */
package anvil.hint.binding.com.squareup.contracts.preview

import com.squareup.contracts.preview.RealContractsPreviewWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_contracts_preview_RealContractsPreviewWorkflow_reference: KClass<RealContractsPreviewWorkflow> = RealContractsPreviewWorkflow::class

public val com_squareup_contracts_preview_RealContractsPreviewWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
