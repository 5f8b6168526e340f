/*
 * Pairs RealTransferReportsLoader with ActivityScope through two public top-level KClass
 * constants.
 */
package anvil.hint.binding.com.squareup.transferreports

import com.squareup.dagger.ActivityScope
import com.squareup.transferreports.RealTransferReportsLoader
import kotlin.reflect.KClass

public val com_squareup_transferreports_RealTransferReportsLoader_reference: KClass<RealTransferReportsLoader> = RealTransferReportsLoader::class

/**
 * This value shares its prefix with the loader reference. Its type is KClass<ActivityScope>.
 */
public val com_squareup_transferreports_RealTransferReportsLoader_scope: KClass<ActivityScope> = ActivityScope::class
