/*
 * Holds a lazily resolved Mortar scope for legacy screen workflows.
 */
package com.squareup.settingsv2.legacy

import dagger.Lazy
import mortar.MortarScope

public data class SettingsWorkflowScope(val workflowScope: Lazy<MortarScope>)
