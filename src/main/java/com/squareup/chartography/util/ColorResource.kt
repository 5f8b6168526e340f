/*
 * Gives a color int its own distinct type through an inline value class.
 */
package com.squareup.chartography.util

@JvmInline value class ColorResource(val color: Int)
