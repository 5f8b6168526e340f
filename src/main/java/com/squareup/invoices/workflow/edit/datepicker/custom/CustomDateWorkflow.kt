/*
 * Runs a custom date picker as a workflow whose state is the currently picked date. That state
 * starts from the props' selectedDate or is restored from a parcelled snapshot. Render shows a
 * CustomDateScreen as a card layer. Picking a date only updates state, and pressing back emits the
 * current pick as output. snapshotState writes the state that initialState later reads back.
 */
package com.squareup.invoices.workflow.edit.datepicker.custom

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.invoices.workflow.edit.CustomDateProps
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class CustomDateWorkflow @Inject constructor() :
        StatefulWorkflow<CustomDateProps, CustomDateState, YearMonthDay, Map<PosLayering, Screen<*, *>>>() {
    override fun initialState(
        props: CustomDateProps,
        snapshot: Snapshot?
    ): CustomDateState {
        // An empty snapshot means there is no saved state to restore.
        val restored = snapshot?.bytes
                ?.takeIf { it.size > 0 }
                ?.let { bytes ->
                    val parcel = Parcel.obtain()
                    // The snapshot bytes are unmarshalled into a fresh Parcel. The position is
                    // then rewound to 0 so that readParcelable starts at the first byte instead of
                    // the end. The `!!` throws if the parcel holds a null.
                    val byteArray = bytes.toByteArray()
                    parcel.unmarshall(byteArray, 0, byteArray.size)
                    parcel.setDataPosition(0)
                    val state = parcel.readParcelable<CustomDateState>(Snapshot::class.java.classLoader)!!
                    parcel.recycle()
                    state
                }
        // A missing or zero-length snapshot falls back to the date passed in props.
        return restored ?: CustomDateState(props.selectedDate)
    }

    override fun render(
        renderProps: CustomDateProps,
        renderState: CustomDateState,
        context: RenderContext
    ): Map<PosLayering, Screen<*, *>> {
        val sink = context.actionSink

        return CustomDateScreen(
                title = renderProps.title,
                startDate = renderProps.startDate,
                selectedDate = renderState.selectedDate,
                maxDate = renderProps.maxDate,
                onBackPressed = {
                    sink.send(
                            action {
                                // Output comes only from back, carrying the latest date picked
                                // through dateSelected, or the initial date if none was picked.
                                setOutput(state.selectedDate)
                            }
                    )
                },
                dateSelected = { newDate ->
                    sink.send(
                            action {
                                // copy keeps every other state field and replaces only the date,
                                // and no output is emitted.
                                state = state.copy(selectedDate = newDate)
                            }
                    )
                }
        ).asLegacyScreen().toPosLayer(PosLayering.CARD)
    }

    override fun snapshotState(state: CustomDateState): Snapshot =
            state.toSnapshot()
}
