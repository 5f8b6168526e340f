/*
 * Pairs one class reference with one scope class as two top-level constants in the
 * anvil.hint.multibinding package, where they can be found by scanning that package.
 */
package anvil.hint.multibinding.com.squareup.consent.featureflag

import com.squareup.consent.featureflag.LoggedInFeatureFlagStatusUpdater
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * A class literal only, so reading it creates no instance of the class.
 */
public val com_squareup_consent_featureflag_LoggedInFeatureFlagStatusUpdater_reference: KClass<LoggedInFeatureFlagStatusUpdater> =
    LoggedInFeatureFlagStatusUpdater::class

/**
 * The scope paired with the class above; both constants share one name prefix.
 */
public val com_squareup_consent_featureflag_LoggedInFeatureFlagStatusUpdater_scope: KClass<LoggedInScope> = LoggedInScope::class
