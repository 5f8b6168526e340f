/*
 * Runs one Cogs task for the given request, reads the local fixed discounts, maps them to Discount
 * and emits them as output while rendering the loading screen. Errors in the task become
 * ErrorFromCogs.
 */
package com.squareup.discounts.cogs

import com.squareup.cogs.Cogs
import com.squareup.discounts.Discount
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class CogsWorkflow
    @Inject constructor(
      private val cogs: Cogs
    ) : StatelessWorkflow<CogsAction, CogsOutput, CogsScreen>() {

    override fun render(
        renderProps: CogsAction,
        context: RenderContext
    ): CogsScreen {

        // The block's return value becomes the Single's success value.
        val worker = cogs.asSingle<CogsOutput> { local ->
          // Only fetching is supported; updates and deletes are not implemented.
          when (renderProps) {
            CogsAction.FetchDiscounts -> Unit
            is CogsAction.Update -> TODO("PRICES-6549")
            is CogsAction.Delete -> TODO("PRICES-6549")
          }
          cogs.syncAsSingle()
          val catalogDiscounts = local.readAllFixedDiscounts()
          CogsOutput.SuccessFromCogs(
            catalogDiscounts.map {
              Discount(
                id = it.id,
                name = it.name,
                percentage = it.percentage ?: ""
              )
            }
          )
        }.onErrorReturn {
          CogsOutput.ErrorFromCogs
        }.asWorker()

        // With a fixed key, a worker already running is kept across renders. Each output is passed
        // to the parent unchanged.
        context.runningWorker(worker, "Cogs Discounts") { output ->
          action {
            setOutput(output)
          }
        }

    return CogsScreen
    }
}
