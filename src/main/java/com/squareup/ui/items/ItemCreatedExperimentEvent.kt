/*
 * One shared experiment event, named "Created Item", with an empty parameter map.
 */
package com.squareup.ui.items

import com.squareup.experiments.ExperimentEvent

internal object ItemCreatedExperimentEvent : ExperimentEvent("Created Item", emptyMap())
