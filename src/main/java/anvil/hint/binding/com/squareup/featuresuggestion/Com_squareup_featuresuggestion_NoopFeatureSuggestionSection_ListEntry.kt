/*
 * Gives the binding hint for the nested ListEntry type of NoopFeatureSuggestionSection, bound in
 * ActivityScope; the nesting appears as an underscore-joined suffix on the names.
 */
package anvil.hint.binding.com.squareup.featuresuggestion

import com.squareup.dagger.ActivityScope
import com.squareup.featuresuggestion.NoopFeatureSuggestionSection
import kotlin.reflect.KClass

/**
 * Refers to the nested class, not the outer section.
 */
public val com_squareup_featuresuggestion_NoopFeatureSuggestionSection_ListEntry_reference: KClass<NoopFeatureSuggestionSection.ListEntry> =
  NoopFeatureSuggestionSection.ListEntry::class

public val com_squareup_featuresuggestion_NoopFeatureSuggestionSection_ListEntry_scope: KClass<ActivityScope> =
  ActivityScope::class
