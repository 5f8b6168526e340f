/*
 * Adds one variation to an item that has options. Before that, it can optionally fetch the item's
 * remote variations to check that none exist that the local copy doesn't know about. The state is
 * either FetchAllVariations or AddSingleVariation: initialState picks one, and render hosts the
 * matching child workflow. Each child output becomes an Action, which either emits this workflow's
 * output or moves the state from fetching to adding. Save merges the new variation into the
 * existing ones, sorts them by option value order, numbers them with ordinals and emits
 * VariationCreated.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.cogs.itemoptions.toItemOption
import com.squareup.container.PosLayering
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutput.AbortedWithRemoteVariations
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutput.AddingVariationCanceled
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutput.FetchingVariationsCanceled
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutput.VariationCreated
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsState.AddSingleVariation
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsState.FetchAllVariations
import com.squareup.items.addsinglevariation.RealAddSingleVariationWithOptionsWorkflow.Action.CancelAddingVariation
import com.squareup.items.addsinglevariation.RealAddSingleVariationWithOptionsWorkflow.Action.CancelFetchingVariations
import com.squareup.items.addsinglevariation.RealAddSingleVariationWithOptionsWorkflow.Action.CheckFetchedVariations
import com.squareup.items.addsinglevariation.RealAddSingleVariationWithOptionsWorkflow.Action.Save
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationOutput.AddedVariation
import com.squareup.items.addsinglevariation.SelectOptionValuesForVariationOutput.Canceled
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.FetchCanceled
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsOutput.VariationsFetched
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsProps
import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsWorkflow
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/** Concrete [AddSingleVariationWithOptionsWorkflow] implementation. */
internal class RealAddSingleVariationWithOptionsWorkflow @Inject constructor(
  private val fetchAllVariationsWorkflow: FetchAllVariationsWorkflow,
  private val selectOptionValuesForVariationWorkflow: SelectOptionValuesForVariationWorkflow
) : StatefulWorkflow<
    AddSingleVariationWithOptionsProps,
    AddSingleVariationWithOptionsState,
    AddSingleVariationWithOptionsOutput,
    Map<PosLayering, Screen<*, *>>>(),
    AddSingleVariationWithOptionsWorkflow {

  override fun initialState(
    props: AddSingleVariationWithOptionsProps,
    snapshot: Snapshot?
  ): AddSingleVariationWithOptionsState {
    // A restored snapshot takes priority. Otherwise fetching is skipped when the props allow it or
    // when there is no itemToken to fetch remote variations for.
    return snapshot?.toParcelable<AddSingleVariationWithOptionsState>()
        ?: if (props.canSkipFetchingVariations || props.itemToken == null) {
          AddSingleVariationWithOptionsState.AddSingleVariation
        } else {
          AddSingleVariationWithOptionsState.FetchAllVariations
        }
  }

  override fun render(
    renderProps: AddSingleVariationWithOptionsProps,
    renderState: AddSingleVariationWithOptionsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is FetchAllVariations -> {
        // The itemToken!! relies on a non-null token, and initialState only picks
        // FetchAllVariations when itemToken is non-null.
        context.renderChild(
            fetchAllVariationsWorkflow,
            props = FetchAllVariationsProps(
                renderProps.itemToken!!,
                true
            ),
            handler = { output ->
              when (output) {
                is FetchCanceled -> CancelFetchingVariations
                is VariationsFetched -> {
                  // The current props' local and locally deleted variations are passed along, so
                  // the check compares the fetched list against what this screen already knows.
                  CheckFetchedVariations(
                      output.variations,
                      renderProps.existingVariations,
                      renderProps.locallyDeletedVariationTokens
                  )
                }
              }
            }
        )
      }
      is AddSingleVariation -> {
        // Assigned catalog options are converted to ItemOption so that each existing variation can
        // be expressed as a combination of option values. This lets the child see which
        // combinations are already taken.
        val itemOptions = renderProps.assignedOptions.map { it.toItemOption() }
        val variationOptionValues = renderProps.existingVariations.map {
          it.toItemOptionValueCombination(itemOptions)
        }
        context.renderChild(
            selectOptionValuesForVariationWorkflow,
            SelectOptionValuesForVariationProps(
                renderProps.itemCogsId,
                variationOptionValues,
                itemOptions
            ),
            handler = { output ->
              when (output) {
                is Canceled -> CancelAddingVariation
                is AddedVariation -> {
                  // Save captures the existing variations and assigned options from the props at
                  // render time, together with the child's new variation and any new option
                  // values.
                  Save(
                      output.newVariation,
                      output.newOptionValues,
                      renderProps.existingVariations,
                      renderProps.assignedOptions
                  )
                }
              }
            }
        )
      }
    }
  }

  override fun snapshotState(state: AddSingleVariationWithOptionsState): Snapshot {
    // The state is stored as a parcelable, and initialState reads it back with toParcelable.
    return state.toSnapshot()
  }

  private fun CatalogItemVariation.toItemOptionValueCombination(
    options: List<ItemOption>
  ): ItemOptionValueCombination {
    // Builds a lookup from option id to a map from value id to value, so each id pair on the
    // variation resolves in two map reads.
    val optionsIdMap = options.associate { it.id to it.allValues.associateBy { v -> v.valueId } }
    val pairs = CatalogItemVariation.Builder(this).copyOptionValueIdPairs()
    return ItemOptionValueCombination(
        pairs.map { optionsIdMap[it.optionId]!![it.optionValueId]!! }
    )
  }

  sealed class Action :
      WorkflowAction<AddSingleVariationWithOptionsProps, AddSingleVariationWithOptionsState,
          AddSingleVariationWithOptionsOutput>() {

    object CancelFetchingVariations : Action() {
      override fun Updater.apply() {
        // Fetch cancellation ends this workflow with an output rather than changing state.
        setOutput(FetchingVariationsCanceled)
      }
    }

    object CancelAddingVariation : Action() {
      override fun Updater.apply() {
        // Cancelling the value selection also ends the workflow through an output.
        setOutput(AddingVariationCanceled)
      }
    }

    data class CheckFetchedVariations(
      val fetchedVariations: List<CatalogConnectV2ItemVariation>,
      val localVariations: List<CatalogItemVariation>,
      val locallyDeletedVariationTokens: List<String>
    ) : Action() {
      override fun Updater.apply() {
        // Abort if any fetched variation matches neither a local variation token nor a
        // locally deleted variation token.
        val localVariationTokens = localVariations
            .filter { it.merchantCatalogObjectToken != null }
            .map { it.merchantCatalogObjectToken }
            .toMutableSet()
        // Deleted tokens are counted as known, so a remote variation already removed locally does
        // not cause an abort. Local variations without a token add nothing to the set.
        localVariationTokens.addAll(locallyDeletedVariationTokens)

        // Example: local tokens {A} plus deleted {B}. Fetched {A, B} moves to AddSingleVariation,
        // while fetched {A, C} aborts. An empty fetched list always proceeds.
        if (fetchedVariations.any { !localVariationTokens.contains(it.id) }) {
          setOutput(AbortedWithRemoteVariations)
        } else {
          setState(AddSingleVariation)
        }
      }
    }

    data class Save(
      val newVariation: CatalogItemVariation,
      val newOptionValues: List<ItemOptionValue>,
      val existingVariation: List<CatalogItemVariation>,
      val assignedOptions: List<CatalogItemOption>
    ) : Action() {
      override fun Updater.apply() {
        val itemOptionsMap = assignedOptions.associateBy { it.id }
        val allVariations = existingVariation.toMutableList()
        allVariations.add(newVariation)
        // The comparator walks o1's option value positions and reads o2 at the same index. At each
        // differing position it scans that option's values in their stored order, and whichever of
        // the two ids appears first sorts earlier. Example: values [S, M, L], o1 has M and o2 has
        // S, so S is met first, the result is 1, and o2 goes before o1. If neither id is found,
        // the walk continues to the next position.
        allVariations.sortWith { o1, o2 ->
          with(o1.allItemOptionValues) {
            for (i in indices) {
              val v1 = o1.allItemOptionValues[i]
              val v2 = o2.allItemOptionValues[i]
              if (v1.item_option_value_id != v2.item_option_value_id) {
                itemOptionsMap[v1.item_option_id]!!.allValues.forEach { zov ->
                  if (zov.uid == v1.item_option_value_id) return@sortWith -1
                  if (zov.uid == v2.item_option_value_id) return@sortWith 1
                }
              }
            }
          }
          // Reached when no differing position decided the order, so the two variations compare as
          // equal.
          0
        }

        // Ordinals are zero-based positions in the sorted list, so the new variation's ordinal
        // reflects where its option values sort.
        val finalVariationsWithOrdinal = allVariations.mapIndexed { index, variation ->
          CatalogItemVariation.Builder(variation).setOrdinal(index)
        }
        val optionValuesWithOrdinal = newOptionValues.map {
          val optionId = it.optionId
          // Each new value's ordinal is the option's current value count, which places it after
          // existing values. For example, an option with three values gives the new value ordinal
          // 3.
          val ordinal = itemOptionsMap[optionId]!!.allValues.size
          it.toCatalogItemOptionValue(ordinal)
        }
        // Emits both the renumbered builders and the new option values with their ordinals. The
        // state is not changed.
        setOutput(VariationCreated(finalVariationsWithOrdinal, optionValuesWithOrdinal))
      }
    }
  }
}
