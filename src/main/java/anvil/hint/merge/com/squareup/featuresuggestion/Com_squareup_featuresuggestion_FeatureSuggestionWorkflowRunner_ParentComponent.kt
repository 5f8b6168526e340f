/*
 * Pairs the nested FeatureSuggestionWorkflowRunner.ParentComponent class with ActivityScope as two
 * top-level KClass values.
 */
package anvil.hint.merge.com.squareup.featuresuggestion

import com.squareup.dagger.ActivityScope
import com.squareup.featuresuggestion.FeatureSuggestionWorkflowRunner
import kotlin.reflect.KClass

/**
 * The nested class name is flattened with underscores as well, so
 * FeatureSuggestionWorkflowRunner.ParentComponent becomes
 * FeatureSuggestionWorkflowRunner_ParentComponent after the package part.
 */
val com_squareup_featuresuggestion_FeatureSuggestionWorkflowRunner_ParentComponent_reference:
  KClass<FeatureSuggestionWorkflowRunner.ParentComponent> =
    FeatureSuggestionWorkflowRunner.ParentComponent::class

val com_squareup_featuresuggestion_FeatureSuggestionWorkflowRunner_ParentComponent_scope:
  KClass<ActivityScope> = ActivityScope::class
