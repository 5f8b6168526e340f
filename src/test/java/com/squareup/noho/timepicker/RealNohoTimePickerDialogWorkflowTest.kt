/*
 * Runs the time picker dialog workflow from props that start at 9:30 with clearing allowed. It
 * fires each of the screen's three callbacks in turn and reads each output off an unbounded
 * channel. The screen is re-read before each call, since each rendering carries its own callbacks.
 */
package com.squareup.noho.timepicker

import com.squareup.noho.timepicker.NohoTimePickerDialogOutput.RemoveTime
import com.squareup.noho.timepicker.NohoTimePickerDialogOutput.TimeChosen
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalTime

class RealNohoTimePickerDialogWorkflowTest {

  @Test fun choosingAGoingBackAndRemovingEachReportTheirOutput() = runBlocking {
    // A child Job lets the test cancel the workflow at the end without cancelling runBlocking
    // itself.
    val scope = CoroutineScope(coroutineContext + Job())
    val outputs = Channel<NohoTimePickerDialogOutput>(Channel.UNLIMITED)
    val props = NohoTimePickerDialogProps(startTime = LocalTime.of(9, 30), allowClear = true)
    val renderings = renderWorkflowIn(
      RealNohoTimePickerDialogWorkflow, scope, MutableStateFlow(props), onOutput = { outputs.send(it) }
    )
    fun screen() = renderings.value.rendering as NohoTimePickerDialogScreen

    assertEquals(props, screen().displayData)

    screen().onTimeChosen(LocalTime.of(10, 15))
    // Each receive times out after five seconds, so a missing output fails the test instead of
    // hanging it.
    assertEquals(TimeChosen(LocalTime.of(10, 15)), withTimeout(5_000) { outputs.receive() })

    // Going back keeps the time the dialog started with.
    screen().onGoBack()
    assertEquals(TimeChosen(LocalTime.of(9, 30)), withTimeout(5_000) { outputs.receive() })

    screen().onRemoveTime()
    assertEquals(RemoveTime, withTimeout(5_000) { outputs.receive() })
    scope.cancel()
  }
}
