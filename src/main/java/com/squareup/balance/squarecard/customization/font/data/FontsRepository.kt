/*
 * Fetches the list of card fonts from the service and turns each font into a Typeface. It reads a
 * cached file first and downloads the font only when no file exists. Downloaded bytes are saved
 * through LocalFontsStore, so later calls for the same font find it locally. prefetchFonts runs
 * fetchFont for every font at once and pairs each font with its Result.
 */
package com.squareup.balance.squarecard.customization.font.data

import android.graphics.Typeface
import com.squareup.balance.squarecard.customization.font.FontsService
import com.squareup.protos.bizbank.service.GetFontsRequest
import com.squareup.protos.bizbank.service.GetFontsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody

class FontsRepository @Inject constructor(
  private val localStore: LocalFontsStore,
  private val fontsService: FontsService
) {

  suspend fun fetchListOfFonts(): List<GetFontsResponse.Font>? {
    val request = GetFontsRequest.Builder().build()
    val result = fontsService.getFonts(request)
    // A failure response gives null rather than an empty list, so callers can tell "no fonts" from
    // "request failed".
    return when (val status = result.awaitSuccessOrFailure()) {
      is HandleSuccess -> status.response.fonts
      is SuccessOrFailure.ShowFailure -> null
    }
  }

  suspend fun prefetchFonts(
    fonts: List<GetFontsResponse.Font>
  ): List<Pair<GetFontsResponse.Font, Result>> =
    coroutineScope {
      // awaitAll returns the pairs in the same order as fonts, and an empty input gives an empty
      // list.
      return@coroutineScope fonts.map { font ->
        async { font to fetchFont(font) }
      }.awaitAll()
    }

  suspend fun fetchFont(font: GetFontsResponse.Font): Result =
    try {
      val local = localStore.loadFont(font)
      val file = local ?: fetchRemoteFont(font)
      if (file != null) {
        Result.Success(Typeface.createFromFile(file))
      } else {
        Result.Failure
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.Failure
    }

  sealed class Result {
    data class Success(val typeface: Typeface) : Result()
    object Failure : Result()
  }

  // Deletes all downloaded fonts
  suspend fun clearFonts(): Boolean {
    return localStore.clearFontsCache()
  }

  private suspend fun fetchRemoteFont(font: GetFontsResponse.Font): File? {
    // A null font_url throws here, and fetchFont turns that into Failure.
    val result = fontsService.getFont(font.font_url!!).awaitSuccessOrFailure()
    return when (result) {
      is HandleSuccess -> {
        localStore.saveFont(font, result.response)
      }
      is SuccessOrFailure.ShowFailure -> null
    }
  }
}
