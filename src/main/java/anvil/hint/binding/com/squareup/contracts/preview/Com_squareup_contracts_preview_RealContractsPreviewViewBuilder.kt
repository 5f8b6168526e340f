/*
 * Pairs RealContractsPreviewViewBuilder with ActivityScope, placing a class reference and a scope
 * reference under one package-derived name prefix.
 */
package anvil.hint.binding.com.squareup.contracts.preview

import com.squareup.contracts.preview.RealContractsPreviewViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_contracts_preview_RealContractsPreviewViewBuilder_reference: KClass<RealContractsPreviewViewBuilder> = RealContractsPreviewViewBuilder::class

public val com_squareup_contracts_preview_RealContractsPreviewViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
