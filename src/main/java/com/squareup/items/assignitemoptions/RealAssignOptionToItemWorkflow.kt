/*
 * Coordinates assigning options to an item by running one of two child workflows. One child
 * fetches the item's variations and the other lets the user select options. It starts in
 * FetchAllVariations when the props require a fetch and supply an item token, and otherwise goes
 * straight to SelectOptions. Each child output is mapped to an Action that either emits this
 * workflow's output or replaces the state. The ItemOptionAssignmentEngine from props is handed to
 * SelectOptions and is also what the check and save actions read, so all three work on the same
 * engine instance.
 */
package com.squareup.items.assignitemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.items.assignitemoptions.AssignOptionToItemOutput.AssignmentAbortedWithRemoteVariations
import com.squareup.items.assignitemoptions.AssignOptionToItemOutput.AssignmentCanceled
import com.squareup.items.assignitemoptions.AssignOptionToItemOutput.AssignmentUpdated
import com.squareup.items.assignitemoptions.AssignOptionToItemOutput.FetchingVariationsCanceled
import com.squareup.items.assignitemoptions.RealAssignOptionToItemState.FetchAllVariations
import com.squareup.items.assignitemoptions.RealAssignOptionToItemState.SelectOptions
import com.squareup.items.assignitemoptions.RealAssignOptionToItemWorkflow.Action.CancelAssignment
import com.squareup.items.assignitemoptions.RealAssignOptionToItemWorkflow.Action.CancelFetchingVariations
import com.squareup.items.assignitemoptions.RealAssignOptionToItemWorkflow.Action.CheckFetchedVariations
import com.squareup.items.assignitemoptions.RealAssignOptionToItemWorkflow.Action.Save
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.FetchCanceled
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.VariationsFetched
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsProps
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsWorkflow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsOutput.AssignedOptionsUpdated
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsOutput.Canceled
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsProps
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsWorkflow
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class RealAssignOptionToItemWorkflow @Inject constructor(
  private val fetchAllVariationsWorkflow: FetchAllVariationsWorkflow,
  private val selectOptionsWorkflow: SelectOptionsWorkflow
) : StatefulWorkflow<
  AssignOptionToItemProps,
  RealAssignOptionToItemState, AssignOptionToItemOutput,
  Map<PosLayering, Screen<*, *>>
>(), AssignOptionToItemWorkflow {

  override fun initialState(
    props: AssignOptionToItemProps,
    snapshot: Snapshot?
  ): RealAssignOptionToItemState {
    // Restores the state parcelled by snapshotState; an empty snapshot starts over.
    val restored = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // unmarshall copies the bytes in and leaves the read position at the end, so the position
        // must be reset to 0 before reading.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // The !! throws if the parcel holds a null parcelable rather than falling back to a fresh
        // state.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        // The parcelable has already been read, so the parcel can be returned to the pool before
        // it is used.
        parcel.recycle()
        parcelable
      } as RealAssignOptionToItemState?

    return restored ?: initialState(props)
  }

  private fun initialState(props: AssignOptionToItemProps): RealAssignOptionToItemState {
    // A fetch is needed only when skipping is not allowed and a token exists; with a null
    // itemToken the flow always goes straight to option selection.
    val shouldFetchAllVariations = props.let {
      !it.canSkipFetchingVariations && it.itemToken != null
    }

    return if (shouldFetchAllVariations) {
      FetchAllVariations
    } else {
      SelectOptions.from(props.itemOptionAssignmentEngine)
    }
  }

  /**
   * Must stay compatible with the parcel-based restore in initialState, which expects a single
   * Parcelable state.
   */
  override fun snapshotState(state: RealAssignOptionToItemState): Snapshot? {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: AssignOptionToItemProps,
    renderState: RealAssignOptionToItemState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is FetchAllVariations -> {
        // The !! relies on FetchAllVariations being chosen only when itemToken is non-null.
        context.renderChild(
          fetchAllVariationsWorkflow,
          FetchAllVariationsProps(renderProps.itemToken!!)
        ) {
          when (it) {
            is FetchCanceled -> CancelFetchingVariations
            is VariationsFetched -> CheckFetchedVariations(
              engine = renderProps.itemOptionAssignmentEngine,
              allVariations = it.variations,
              locallyDeletedVariationTokens = renderProps.locallyDeletedVariationTokens
            )
          }
        }
      }
      is SelectOptions -> {
        // hasAssignedOptions is the value captured when the SelectOptions state was built, not
        // re-read from the engine on each render.
        context.renderChild(
          selectOptionsWorkflow,
          SelectOptionsProps(
            renderProps.itemName,
            renderState.hasAssignedOptions,
            renderProps.itemOptionAssignmentEngine
          )
        ) {
          when (it) {
            is Canceled -> CancelAssignment
            is AssignedOptionsUpdated -> Save(renderProps.itemOptionAssignmentEngine)
          }
        }
      }
    }
  }

  /**
   * The cancel actions and Save only emit an output and leave the state unchanged;
   * CheckFetchedVariations either emits an output or moves to SelectOptions.
   */
  sealed class Action : WorkflowAction<AssignOptionToItemProps, RealAssignOptionToItemState, AssignOptionToItemOutput>() {
    object CancelFetchingVariations : Action() {
      override fun Updater.apply() {
        setOutput(FetchingVariationsCanceled)
      }
    }

    data class CheckFetchedVariations(
      val engine: ItemOptionAssignmentEngine,
      val allVariations: List<CatalogConnectV2ItemVariation>,
      val locallyDeletedVariationTokens: List<String>
    ) : Action() {
      override fun Updater.apply() {
        val localVariations: List<CatalogItemVariation> = engine.allVariations
        // Null tokens are dropped, and the locally deleted tokens are merged in. For example,
        // local {A, B} plus deleted {C} allows fetched {A, C}, but fetched {A, D} aborts because D
        // is unknown.
        val knownVariationTokens = localVariations
          .filter { it.merchantCatalogObjectToken != null }
          .map { it.merchantCatalogObjectToken }
          .toMutableSet()
        knownVariationTokens.addAll(locallyDeletedVariationTokens)

        // Abort when a fetched variation is neither known locally nor locally deleted.
        val hasUntrackedVariation = allVariations.any { it.id !in knownVariationTokens }

        if (hasUntrackedVariation) {
          setOutput(AssignmentAbortedWithRemoteVariations)
        } else {
          // Moving to SelectOptions emits no output, so the parent keeps this workflow running and
          // the next render shows option selection.
          state = SelectOptions.from(engine)
        }
      }
    }

    object CancelAssignment : Action() {
      override fun Updater.apply() {
        setOutput(AssignmentCanceled)
      }
    }

    data class Save(val assignmentEngine: ItemOptionAssignmentEngine) : Action() {
      override fun Updater.apply() {
        val modifiedVariations: List<CatalogItemVariation> = assignmentEngine.allVariations
        // If two options share an id, associateBy keeps the last one.
        val optionsById: Map<String, CatalogItemOption> =
          assignmentEngine.allItemOptions.associateBy { it.id }

        setOutput(AssignmentUpdated(modifiedVariations, optionsById))
      }
    }
  }
}
