/*
 * Drives paged, searchable loading of contract metadata as a workflow. The first render fetches
 * metadata for the initially selected tokens together with the first unfiltered page, then waits.
 * Prop changes handled in onPropsChanged move the state to LoadingContracts, and render then runs
 * a list worker whose result appends the page and returns to WaitingForInput. Results reach the
 * parent only as Output values, and a null cursor marks the last page. State is Parcelable so that
 * snapshotState and initialState can round-trip it through a Snapshot.
 */
package com.squareup.contracts.selection

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ContractsListControllerWorkflow @Inject constructor(
  private val contractsListWorkerFactory: ContractsListWorkerFactory,
  private val contractsMetadataWorkerFactory: ContractsMetadataWorkerFactory
) :
  StatefulWorkflow<ContractsListControllerWorkflow.Props, ContractsListControllerWorkflow.State, ContractsListControllerWorkflow.Output, Unit>() {

  /**
   * A change in query starts a fresh search. updateFromCursor only has an effect when it flips
   * from false to true, which requests the next page.
   */
  data class Props(
    val query: String?,
    val initialSelectedTokens: List<String>,
    val updateFromCursor: Boolean
  )

  /**
   * cursor is where the next page starts, or null when no more pages exist. contracts holds every
   * page loaded so far for the current query.
   */
  sealed class State : Parcelable {
    override fun describeContents() = 0

    abstract val cursor: String?
    abstract val query: String?
    abstract val contracts: List<ContractMetadata>

    object InitialLoad : State() {

      override val cursor: String? = null
      override val query: String? = null
      override val contracts: List<ContractMetadata> = listOf()

      override fun writeToParcel(
        out: android.os.Parcel,
        flags: Int
      ) {
        // Writes a single marker int. createFromParcel reads it back, so reads and writes stay in
        // step.
        out.writeInt(1)
      }

      @JvmField
      val CREATOR = object : Parcelable.Creator<InitialLoad> {
        override fun createFromParcel(source: android.os.Parcel): InitialLoad {
          source.readInt()
          return InitialLoad
        }

        override fun newArray(size: Int): Array<InitialLoad?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class WaitingForInput(
      override val contracts: List<ContractMetadata>,
      override val cursor: String?,
      override val query: String?
    ) : State() {
      override fun writeToParcel(
        out: android.os.Parcel,
        flags: Int
      ) {
        // The field order here (count, each contract, cursor, query) must match the read order in
        // createFromParcel exactly.
        out.writeInt(contracts.size)
        contracts.forEach(out::writeSerializable)
        out.writeString(cursor)
        out.writeString(query)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WaitingForInput> {
          override fun createFromParcel(source: android.os.Parcel): WaitingForInput {
            // Kotlin evaluates arguments left to right, so the contract list is consumed before
            // the two strings, which matches the write order.
            return WaitingForInput((0 until source.readInt()).map {
              source.readSerializable() as ContractMetadata
            }, source.readString(), source.readString())
          }

          override fun newArray(size: Int): Array<WaitingForInput?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    data class LoadingContracts(
      override val contracts: List<ContractMetadata>,
      override val cursor: String?,
      override val query: String?,
      val debounce: Boolean
    ) : State() {
      override fun writeToParcel(
        out: android.os.Parcel,
        flags: Int
      ) {
        out.writeInt(contracts.size)
        contracts.forEach(out::writeSerializable)
        out.writeString(cursor)
        out.writeString(query)
        // The Boolean is stored as an int and read back as true for any nonzero value.
        out.writeInt(if (debounce) 1 else 0)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadingContracts> {
          override fun createFromParcel(source: android.os.Parcel): LoadingContracts {
            return LoadingContracts((0 until source.readInt()).map {
              source.readSerializable() as ContractMetadata
            }, source.readString(), source.readString(), source.readInt() != 0)
          }

          override fun newArray(size: Int): Array<LoadingContracts?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  /**
   * The parent receives results only through these values; the workflow renders Unit.
   */
  sealed class Output {
    data class FinishedInitialLoad(
      val selectedContracts: List<ContractMetadata>,
      val contracts: List<ContractMetadata>,
      val hasMoreToLoad: Boolean
    ) : Output()

    data class ListUpdated(
      val contracts: List<ContractMetadata>,
      val hasMoreToLoad: Boolean
    ) : Output()

    data class ErrorLoading(
      val errorTitle: String,
      val errorMessage: String
    ) : Output()
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // Restore the parcelled state from a non-empty snapshot, otherwise start loading.
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // unmarshall leaves the read position at the end of the data, so it must be rewound
          // before reading.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The class loader resolves the State subclass named in the parcel. The `!!` throws if
          // nothing could be read.
          val restored = parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
          parcel.recycle()
          restored
        }
        ?: State.InitialLoad
  }

  override fun snapshotState(state: State): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    props: Props,
    state: State,
    context: RenderContext
  ) {
    when {
      // InitialLoad is a singleton object, so equality here is an identity check.
      state == State.InitialLoad -> {
        // zip delivers both results together. Metadata is checked first: if metadata fails and the
        // list succeeds, the metadata error is emitted and the state stays InitialLoad.
        context.runningWorker(
            contractsMetadataWorkerFactory.create(props.initialSelectedTokens).zip(
                contractsListWorkerFactory.create(
                    null, null, false
                )
            )
        ) { (metadataState, listState) ->
          action {
            when (metadataState) {
              is MetadataResult.Success -> {
                when (listState) {
                  is ListResult.Success -> {
                    this.state = State.WaitingForInput(listState.contracts, listState.cursor, null)
                    setOutput(
                        Output.FinishedInitialLoad(
                            metadataState.contracts,
                            listState.contracts,
                            listState.cursor != null
                        )
                    )
                  }
                  is ListResult.ListError -> {
                    setOutput(
                        Output.ErrorLoading(listState.errorTitle, listState.errorMessage)
                    )
                  }
                }
              }
              is MetadataResult.MetadataError -> {
                setOutput(
                    Output.ErrorLoading(
                        metadataState.errorTitle,
                        metadataState.errorMessage
                    )
                )
              }
            }
          }
        }
      }
      // WaitingForInput runs no worker at all, so nothing loads until onPropsChanged moves the
      // state to LoadingContracts.
      state !is State.WaitingForInput -> when (state) {
        is State.LoadingContracts ->
          // Keyed by query and cursor so a new page or search restarts the worker.
          context.runningWorker(
              contractsListWorkerFactory.create(
                  state.query,
                  state.cursor,
                  state.debounce
              ),
              (state.query + state.cursor)
          ) { listState ->
            action {
              when (listState) {
                is ListResult.Success -> {
                  // The new page is appended to the contracts already held. For example, 20 held
                  // plus a page of 10 gives 30, and all 30 are sent in ListUpdated. The query
                  // comes from the current state, not from the result.
                  this.state = State.WaitingForInput(
                      this.state.contracts + listState.contracts,
                      listState.cursor,
                      this.state.query
                  )
                  setOutput(Output.ListUpdated(this.state.contracts, listState.cursor != null))
                }
                is ListResult.ListError -> {
                  // On error the state is left as LoadingContracts and only the error is reported.
                  setOutput(
                      Output.ErrorLoading(listState.errorTitle, listState.errorMessage)
                  )
                }
              }
            }
          }
        else -> {}
      }
    }
  }

  override fun onPropsChanged(
    old: Props,
    new: Props,
    state: State
  ): State {
    return when {
      // A query change takes priority over a cursor request. It drops the loaded list, clears the
      // cursor and asks the worker to debounce.
      new.query != old.query -> State.LoadingContracts(listOf(), null, new.query, true)
      // Fires only on the rising edge (old false, new true). It needs a cursor, so it does nothing
      // once the last page is loaded or while the initial load is still running. The next page is
      // fetched without debounce and keeps the loaded list.
      new.updateFromCursor && !old.updateFromCursor && state !is State.InitialLoad && state.cursor != null -> State.LoadingContracts(
          state.contracts, state.cursor, state.query, false
      )
      else -> state
    }
  }
}
