/*
 * The result sent when the workflow exits; output defaults to null.
 */
package com.squareup.items.editoption.reviewvariationstodelete

data class ReviewVariationsToDeleteGloballyOutput(val output: String? = null)
