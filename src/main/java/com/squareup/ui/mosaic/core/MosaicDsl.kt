package com.squareup.ui.mosaic.core

/**
 * Marks the receivers of the model-building DSL, so a block only reaches the members of the
 * nearest receiver and not those of the scopes around it.
 */
@DslMarker
annotation class MosaicDslMarker

/**
 * Implemented by the DSL scopes that take models and blocks (a blueprint and its blocks), so the
 * extension functions written for one scope reach all of them.
 */
interface MosaicExtensions
