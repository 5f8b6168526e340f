/*
 * Input to the workflow; initialState and render never read prop.
 */
package com.squareup.items.editoption.reviewvariationstodelete

data class ReviewVariationsToDeleteGloballyProps(val prop: String? = null)
