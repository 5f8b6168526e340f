/*
 * Results a font fetch reports to its caller: the fetched fonts, a failure, or the user backing
 * out.
 */
package com.squareup.balance.squarecard.customization.fetchfonts

import com.squareup.protos.bizbank.service.GetFontsResponse

/** Represent the possible outputs of fetching fonts. */
sealed class FetchFontsOutput {

  data class SuccessFetchingFonts(val fonts: List<GetFontsResponse.Font>) : FetchFontsOutput()

  object FailureFetchingFonts : FetchFontsOutput()

  object BackFromFetchFonts : FetchFontsOutput()

}
