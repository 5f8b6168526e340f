/*
 * Pairs RealTmnObservablesHelper with ActivityScope through two top-level KClass properties in the
 * tmn hint package.
 */
package anvil.hint.binding.com.squareup.tmn

import com.squareup.dagger.ActivityScope
import com.squareup.tmn.RealTmnObservablesHelper
import kotlin.reflect.KClass

/**
 * Class literal for the observables helper, matched to the scope below by the shared prefix.
 */
public val com_squareup_tmn_RealTmnObservablesHelper_reference: KClass<RealTmnObservablesHelper> =
    com.squareup.tmn.RealTmnObservablesHelper::class

/**
 * Scope for the helper, with the same value as the other tmn scope properties.
 */
public val com_squareup_tmn_RealTmnObservablesHelper_scope: KClass<ActivityScope> =  ActivityScope::class
