// Stand-in for the workflow UI library (com.squareup.workflow1.ui): the opt-in marker of its
// experimental API.
package com.squareup.workflow1.ui

/** Marks API that callers opt in to with `@OptIn(WorkflowUiExperimentalApi::class)`. */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class WorkflowUiExperimentalApi
