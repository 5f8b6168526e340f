package com.squareup.merchantimages

/** The uri of the curated image, null while there is none. */
internal data class CuratedImageWorkflowState(val merchantImageUri: String?)
