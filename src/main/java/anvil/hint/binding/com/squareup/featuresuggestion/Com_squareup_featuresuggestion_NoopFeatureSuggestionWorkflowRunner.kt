/*
 * Declares the binding hint for NoopFeatureSuggestionWorkflowRunner in ActivityScope as a
 * reference KClass and a scope KClass.
 */
package anvil.hint.binding.com.squareup.featuresuggestion

import com.squareup.dagger.ActivityScope
import com.squareup.featuresuggestion.NoopFeatureSuggestionWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_featuresuggestion_NoopFeatureSuggestionWorkflowRunner_reference: KClass<NoopFeatureSuggestionWorkflowRunner> =
  NoopFeatureSuggestionWorkflowRunner::class

/**
 * ActivityScope, the scope used by every hint in this set.
 */
public val com_squareup_featuresuggestion_NoopFeatureSuggestionWorkflowRunner_scope: KClass<ActivityScope> =
  ActivityScope::class
