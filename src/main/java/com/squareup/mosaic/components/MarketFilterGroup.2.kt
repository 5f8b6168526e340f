package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * General form: either config may be null. When one is absent, its type argument must still be
 * inferable or written out.
 */
public fun <P, F : Any, S : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  filterConfig: MarketFilterGroup.FilterConfig<F>? = null,
  sortConfig: MarketFilterGroup.SortConfig<S>? = null,
  block: MarketFilterGroup.Model<P, F, S>.() -> Unit = {}
) {
    // The context's locals are attached before block runs, so block sees and can change the
    // finished model.
    val model = MarketFilterGroup.Model(createParams(), searchMode, filterConfig, sortConfig).locals(locals).apply(block)
    add(model)
}

/**
 * Sort-only overload: the filter type is fixed to Nothing, so callers need not name one.
 */
public fun <P, S : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  sortConfig: MarketFilterGroup.SortConfig<S>,
  block: MarketFilterGroup.Model<P, Nothing, S>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, Nothing, S>(createParams(), searchMode, null, sortConfig).locals(locals).apply(block)
    add(model)
}

/**
 * Filter-only overload: the sort type is fixed to Nothing.
 */
public fun <P, F : Any> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  filterConfig: MarketFilterGroup.FilterConfig<F>,
  block: MarketFilterGroup.Model<P, F, Nothing>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, F, Nothing>(createParams(), searchMode, filterConfig, null).locals(locals).apply(block)
    add(model)
}

/**
 * Search-only overload: both config types are Nothing.
 */
public fun <P> UiModelContext<P>.marketFilterGroup(
  searchMode: MarketFilterGroup.SearchMode,
  block: MarketFilterGroup.Model<P, Nothing, Nothing>.() -> Unit = {}
) {
    val model = MarketFilterGroup.Model<P, Nothing, Nothing>(createParams(), searchMode, null, null).locals(locals).apply(block)
    add(model)
}
