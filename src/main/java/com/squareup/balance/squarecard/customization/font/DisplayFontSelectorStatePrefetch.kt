/*
 * Extension functions on DisplayFontSelectorState that track which fonts are already fetched:
 * prefetchFontsAndKey picks the unfetched neighbours of the current font plus a key of their
 * indices, and updatePrefetchedFonts records the indices of fonts whose fetch succeeded.
 */
package com.squareup.balance.squarecard.customization.font

import com.squareup.balance.squarecard.customization.font.data.FontsRepository
import com.squareup.protos.bizbank.service.GetFontsResponse
import timber.log.Timber

public fun DisplayFontSelectorState.updatePrefetchedFonts(
  prefetchedFonts: List<Pair<GetFontsResponse.Font, FontsRepository.Result>>
): DisplayFontSelectorState {

  // Failed results are dropped, so their indices stay out of fetchedFontsIndex and
  // prefetchFontsAndKey offers them again.
  prefetchedFonts.asSequence()
    .filter { it.second is FontsRepository.Result.Success }
    .map { it.first }
    .forEach { font ->
      val index = fonts.indexOf(font)
      Timber.tag("DisplayFontSelectorStatePrefetch").e("Added prefetched font with index of - $index")
      fetchedFontsIndex.add(index)
    }


  // The same instance is returned after fetchedFontsIndex is mutated in place.
  return this
}

public fun DisplayFontSelectorState.prefetchFontsAndKey(): Pair<List<GetFontsResponse.Font>, String> {
  // Window is two fonts either side, clamped to the list; e.g. currentFontIndex 3, five fonts,
  // fetched {1} gives indices 2 and 4 and key "[2, 4]".
  val minIndex = (currentFontIndex - 2).coerceAtLeast(0)
  val maxIndex = (currentFontIndex + 2).coerceAtMost(fonts.size - 1)

  val list = mutableListOf<GetFontsResponse.Font>()
  val indexList = mutableListOf<Int>()

  (minIndex..maxIndex).filter { index ->
    fetchedFontsIndex.contains(index).not() && index != currentFontIndex
  }.forEach { index ->
    list.add(fonts[index])
    indexList.add(index)
  }

  return Pair(list, indexList.toString())
}
