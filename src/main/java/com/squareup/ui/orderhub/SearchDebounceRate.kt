package com.squareup.ui.orderhub

import javax.inject.Qualifier

/**
 * The amount of time to debounce text changed events before we start a search.
 */
@Qualifier
internal annotation class SearchDebounceRate
