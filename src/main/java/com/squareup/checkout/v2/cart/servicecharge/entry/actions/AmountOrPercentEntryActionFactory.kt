/*
 * Builds the event handlers that the entry workflow passes to its renderings, each bound to the
 * given render context. The update handlers copy typed input into state. The submit handlers turn
 * current state into an output: percent text is parsed into a Percentage, and the amount is paired
 * with the injected currency. Back emits Closed. None of the output handlers changes state.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.actions

import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryOutput
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryProps
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryState
import com.squareup.container.PosLayering
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import javax.inject.Inject

class AmountOrPercentEntryActionFactory @Inject constructor(
  private val currencyCode: CurrencyCode
) : WorkflowActionFactory<AmountOrPercentEntryProps, AmountOrPercentEntryState,
    AmountOrPercentEntryOutput>() {

  fun percentSubmitClicked(
    context: StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
        AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
  ): () -> Unit {
    return context.eventHandler("percentSubmitClicked") {
      // The stored text is parsed as is. After any percentUpdated call, blank input has already
      // become "0".
      val selectedPercentage = Percentage.fromString(state.percentValue)
      setOutput(AmountOrPercentEntryOutput.EnteredPercent(selectedPercentage))
    }
  }

  fun amountSubmitClicked(
    context: StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
        AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
  ): () -> Unit {
    return context.eventHandler("amountSubmitClicked") {
      // The Long amount goes into Money unchanged, with the currency injected at construction
      // rather than one taken from props or state.
      setOutput(AmountOrPercentEntryOutput.EnteredAmount(Money(state.amountValue, currencyCode)))
    }
  }

  fun amountUpdated(
    context: StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
        AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
  ): (Long) -> Unit {
    return context.eventHandler("amountUpdated") { newState ->
      state = state.copy(
          amountValue = newState
      )
    }
  }

  fun percentUpdated(
    context: StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
        AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
  ): (String) -> Unit {
    return context.eventHandler("percentUpdated") { percentString ->
      state = state.copy(
          percentValue = percentString.ifBlank { ZERO_STRING }
      )
    }
  }

  fun onBackPressed(
    context: StatefulWorkflow<AmountOrPercentEntryProps, AmountOrPercentEntryState,
        AmountOrPercentEntryOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
  ): () -> Unit {
    return context.eventHandler("backPressed") {
      setOutput(AmountOrPercentEntryOutput.Closed)
    }
  }
}
