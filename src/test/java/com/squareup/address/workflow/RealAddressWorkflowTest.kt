/*
 * Runs the address workflow in a coroutine scope. It checks that a street edit and a state chosen
 * in the picker dialog each come out as one output address, with the other fields taken from the
 * props. The proxy address service throws on any call, and the three-digit postal code is meant
 * not to start a lookup.
 */
package com.squareup.address.workflow

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.server.address.AddressService
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RealAddressWorkflowTest {

  @Test fun streetEditsAndThePickedStateComeOutAsTheNewAddress() = runBlocking {
    val resources = RuntimeEnvironment.getApplication().resources
    // A postal code too short for a lookup: the service is never asked.
    val addressService = Proxy.newProxyInstance(
        AddressService::class.java.classLoader, arrayOf(AddressService::class.java)
    ) { _, method, _ -> error("unexpected ${method.name}") } as AddressService
    val workflow = RealAddressWorkflow(resources, RealStateListProvider(resources), addressService)
    val props = AddressProps(Address("1 Main St", "", "Springfield", "", "123", CountryCode.US))

    // A child Job, so cancelling this scope ends the rendering without cancelling runBlocking's
    // own job.
    val scope = CoroutineScope(coroutineContext + Job())
    // Unlimited capacity, so the output callback's send never suspends.
    val outputs = Channel<Address>(Channel.UNLIMITED)
    val renderings = renderWorkflowIn(workflow, scope, MutableStateFlow(props), onOutput = { outputs.send(it) })
    // Reads the latest rendering on each call, because each rendering brings its own handlers.
    fun body() = renderings.value.rendering.body as AddressBodyScreen

    body().street.editableText.onTextChanged("2 Oak Ave")
    assertEquals(
        Address("2 Oak Ave", "", "Springfield", "", "123", CountryCode.US),
        withTimeout(5_000) { outputs.receive() }
    )

    body().onStatePickerClicked()
    val picker = withTimeout(5_000) {
      var dialog = renderings.value.rendering.dialog
      // Polls every 10 ms until the picker dialog appears, within the 5-second timeout.
      while (dialog == null) { delay(10); dialog = renderings.value.rendering.dialog }
      dialog as ChooseStateDialogScreen
    }
    val oregon = picker.displayData.single { it.abbreviatedName == "OR" }
    // The resulting address has the street 1 Main St, not the 2 Oak Ave edit, so the edit does not
    // carry into this output.
    picker.onSelected(oregon)
    assertEquals(
        Address("1 Main St", "", "Springfield", "OR", "123", CountryCode.US),
        withTimeout(5_000) { outputs.receive() }
    )
    // Cancelling the scope stops the render loop, so runBlocking can return.
    scope.cancel()
  }
}
