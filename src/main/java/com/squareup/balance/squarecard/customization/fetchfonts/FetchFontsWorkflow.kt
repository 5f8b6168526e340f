/*
 * Loads the list of card fonts through a worker and reports the outcome as the workflow's output.
 * A null list is reported as failure, and any non-null list is reported as success. The returned
 * screen carries a back callback that emits the back output through the action sink.
 */
package com.squareup.balance.squarecard.customization.fetchfonts

import com.squareup.balance.squarecard.customization.font.data.FontsRepository
import com.squareup.protos.bizbank.service.GetFontsResponse
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class FetchFontsWorkflow @Inject constructor(
  private val fontsRepository: FontsRepository
) : StatelessWorkflow<Unit, FetchFontsOutput, FetchFontsScreen>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): FetchFontsScreen {
    val typedWorker = Worker.from {
      fontsRepository.fetchListOfFonts()
    }

    context.runningWorker(typedWorker, "") { fonts ->
      action {
        setOutput(toResult(fonts))
      }
    }

    return FetchFontsScreen(
        { context.actionSink.send(action { setOutput(FetchFontsOutput.BackFromFetchFonts) }) }
    )
  }

  /**
   * Only null maps to failure, so an empty list still counts as a successful fetch.
   */
  internal fun toResult(fonts: List<GetFontsResponse.Font>?): FetchFontsOutput {
    return fonts?.let { FetchFontsOutput.SuccessFetchingFonts(it) }
        ?: FetchFontsOutput.FailureFetchingFonts
  }
}
