/*
 * Gives the binding hint for NoopFeatureSuggestionSection with ActivityScope, sharing this package
 * with the other feature-suggestion hints.
 */
package anvil.hint.binding.com.squareup.featuresuggestion

import com.squareup.dagger.ActivityScope
import com.squareup.featuresuggestion.NoopFeatureSuggestionSection
import kotlin.reflect.KClass

public val com_squareup_featuresuggestion_NoopFeatureSuggestionSection_reference: KClass<NoopFeatureSuggestionSection> =
  NoopFeatureSuggestionSection::class

/**
 * Scope for the section binding.
 */
public val com_squareup_featuresuggestion_NoopFeatureSuggestionSection_scope: KClass<ActivityScope> =
  ActivityScope::class
