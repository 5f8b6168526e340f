/*
 * Runs RealTipWorkflow in the workflow runtime on a 20.00 USD amount and drives it through its
 * screens by sending events to the current rendering. Outputs go into an unbounded channel, so
 * onOutput never suspends. Each step waits for the expected screen by yielding in a loop bounded
 * by five seconds. The test covers a custom tip over and within the limit, then a preset option
 * with its percentage.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.CurrencyCode
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.util.Percentage
import com.squareup.workflow1.renderWorkflowIn
import java.lang.reflect.Proxy
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RealTipWorkflowTest {

  @Test fun customTipAboveTheMaximumIsRefusedAndOneWithinItIsEntered() = runBlocking {
    // A Job of its own, so scope.cancel() at the end stops the runtime without cancelling
    // runBlocking's job.
    val scope = CoroutineScope(coroutineContext + Job())
    val outputs = Channel<TipOutput>(Channel.UNLIMITED)
    val usd = CurrencyCode.USD
    // Every analytics call answers null and records nothing.
    val analytics = Proxy.newProxyInstance(
        Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
    ) { _, _, _ -> null } as Analytics
    val workflow = RealTipWorkflow(
        usd,
        MoneyLocaleHelper(Provider { null }, Provider { null }, usd),
        analytics,
        BuyerActionBarTextCreator(MoneyLocaleFormatter())
    )
    val props = TipProps(
        MoneyBuilder.of(2_000L, usd),
        AutoGratuity.NoAutoGratuity,
        CardLinkedDiscountedAmount.NoDiscount,
        true,
        Locale.US,
        emptyList(),
        MoneyBuilder.of(500L, usd),
        CountryCode.US
    )
    val renderings = renderWorkflowIn(
        workflow, scope, MutableStateFlow(props), onOutput = { outputs.send(it) }
    )
    // Reads the latest rendering each time, since every event can replace it.
    fun rendering() = renderings.value.rendering.data

    (rendering() as TipScreen).onEvent(TipScreen.Event.CustomTipClicked)
    // yield lets the runtime process the click before the screen is checked again.
    withTimeout(5_000) { while (rendering() !is TipInputScreen) kotlinx.coroutines.yield() }

    // 6.00 is above the 5.00 maximum: nothing comes out and the input stays.
    (rendering() as TipInputScreen).onEvent(TipInputScreen.Event.TipEntered(MoneyBuilder.of(600L, usd)))
    (rendering() as TipInputScreen).onEvent(TipInputScreen.Event.TipEntered(MoneyBuilder.of(500L, usd)))
    // The custom tip of 5.00 comes out with a null percentage, and the 6.00 entry produced
    // nothing, as the empty channel then shows.
    assertEquals(
        TipOutput.TipEntered(MoneyBuilder.of(500L, usd), null),
        withTimeout(5_000) { outputs.receive() }
    )
    assertTrue(outputs.isEmpty)
    assertTrue(rendering() is TipInputScreen)

    // Back on the options, a chosen option comes out with its percentage.
    (rendering() as TipInputScreen).onEvent(TipInputScreen.Event.Back)
    // Back returns to the options screen, and the loop waits until it is rendered.
    withTimeout(5_000) { while (rendering() !is TipScreen) kotlinx.coroutines.yield() }
    (rendering() as TipScreen).onEvent(
        TipScreen.Event.TipSelected(MoneyBuilder.of(300L, usd), Percentage.fromInt(15))
    )
    assertEquals(
        TipOutput.TipEntered(MoneyBuilder.of(300L, usd), Percentage.fromInt(15)),
        withTimeout(5_000) { outputs.receive() }
    )
    scope.cancel()
  }
}
