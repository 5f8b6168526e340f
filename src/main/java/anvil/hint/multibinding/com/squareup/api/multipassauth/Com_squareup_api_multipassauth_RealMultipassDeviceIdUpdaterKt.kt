/*
 * Pairs RealMultipassDeviceIdUpdater with ActivityScope as two public top-level KClass constants
 * that share one name prefix and differ only in suffix.
 */
package anvil.hint.multibinding.com.squareup.api.multipassauth

import com.squareup.api.multipassauth.RealMultipassDeviceIdUpdater
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_api_multipassauth_RealMultipassDeviceIdUpdater_reference:
        KClass<RealMultipassDeviceIdUpdater> = RealMultipassDeviceIdUpdater::class

public val com_squareup_api_multipassauth_RealMultipassDeviceIdUpdater_scope: KClass<ActivityScope> =
    ActivityScope::class
