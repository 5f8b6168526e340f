package com.squareup.rulebasedtaxes.list.select

/**
 * Private to this file, so nothing outside it depends on this count.
 */
private const val NUM_HEADERS = 3
