/*
 * Pairs RealTransferReportsViewBuilder with ActivityScope. It sits in the same package as the
 * loader and workflow pairs.
 */
package anvil.hint.binding.com.squareup.transferreports

import com.squareup.dagger.ActivityScope
import com.squareup.transferreports.RealTransferReportsViewBuilder
import kotlin.reflect.KClass

public val com_squareup_transferreports_RealTransferReportsViewBuilder_reference: KClass<RealTransferReportsViewBuilder> = RealTransferReportsViewBuilder::class

/**
 * This value shares its prefix with the view builder reference above.
 */
public val com_squareup_transferreports_RealTransferReportsViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class
