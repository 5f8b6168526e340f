// Stand-in for the cycler library's extensions: an ExtensionSpec in a Recycler.Config makes one
// Extension per Recycler, attached once and handed each new RecyclerData.
package com.squareup.cycler

@DslMarker
annotation class RecyclerApiMarker

interface Extension<I> {
  var data: RecyclerData<I>
  fun attach(recycler: Recycler<I>)
}

interface ExtensionSpec<I> {
  fun create(): Extension<I>
}
