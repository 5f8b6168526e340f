/*
 * Base rendering type that combines AndroidViewRendering of itself with the InSection and
 * MarketScreen interfaces.
 */
package com.squareup.featuresuggestion

import com.squareup.container.layer.InSection
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow1.ui.AndroidViewRendering

abstract class FeatureSuggestionScreen :
  AndroidViewRendering<FeatureSuggestionScreen>, InSection, MarketScreen
