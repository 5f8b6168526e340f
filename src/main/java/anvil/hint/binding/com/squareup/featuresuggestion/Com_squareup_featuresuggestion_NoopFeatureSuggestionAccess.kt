/*
 * Places NoopFeatureSuggestionAccess in ActivityScope as a binding hint, expressed only as two
 * top-level KClass constants.
 */
package anvil.hint.binding.com.squareup.featuresuggestion

import com.squareup.dagger.ActivityScope
import com.squareup.featuresuggestion.NoopFeatureSuggestionAccess
import kotlin.reflect.KClass

/**
 * Class literal for the bound implementation.
 */
public val com_squareup_featuresuggestion_NoopFeatureSuggestionAccess_reference: KClass<NoopFeatureSuggestionAccess> =
  NoopFeatureSuggestionAccess::class

public val com_squareup_featuresuggestion_NoopFeatureSuggestionAccess_scope: KClass<ActivityScope> =
  ActivityScope::class
