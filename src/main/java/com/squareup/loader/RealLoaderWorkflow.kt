/*
 * Loads a paginated list through a suspending loader, gathering pages into state and reporting
 * each change of loading phase as output. A new idempotency key in the props starts a load:
 * LoadFirstPage clears the data and token, while LoadNextPage keeps the data and reuses the stored
 * token. While the phase is Loading, render runs a worker that calls the loader, and its response
 * either appends a page or records a failure. A connectivity worker puts a Failed phase back into
 * Loading when the internet comes back. State is saved and restored as a parcel snapshot.
 */
package com.squareup.loader

import android.os.Parcel
import android.os.Parcelable
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.flow.flowOf

/**
 * A workflow that receives incoming props and loads a paginated list, starting on the first render.
 * The [dataLoader] is called with the last known pagination token. When network connectivity is
 * regained after a failed load, the loading is retried.
 */
@Suppress("UNCHECKED_CAST")
internal class RealLoaderWorkflow<InputType, ItemType : Parcelable> (
  private val connectivityMonitor: ConnectivityMonitor,
  private val dataLoader: suspend (LoaderRequest<InputType>) -> LoaderResponse<ItemType>
) : StatefulWorkflow<LoaderWorkflowProps<InputType>,
    LoaderWorkflowState<ItemType>,
    LoaderWorkflowPhase,
    LoaderWorkflowData<ItemType>>(), LoaderWorkflow<InputType, ItemType> {

  override fun initialState(
    props: LoaderWorkflowProps<InputType>,
    snapshot: Snapshot?
  ): LoaderWorkflowState<ItemType> {
    // An absent or empty snapshot gives a fresh state loading the first page. Otherwise the bytes
    // are unmarshalled into a parcel, which is rewound to position 0 so reading starts at the
    // beginning, read back as the saved state and then recycled.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.run {
        val parcel = Parcel.obtain()
        val bytes = toByteArray()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        // The `!!` makes a snapshot holding a null parcelable throw here instead of falling back
        // to a fresh state.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        parcelable.also { parcel.recycle() }
      } as LoaderWorkflowState<ItemType>?
      ?: LoaderWorkflowState(loadingPhase = LoaderWorkflowPhase.Loading(isFirstPage = true))
  }

  override fun snapshotState(state: LoaderWorkflowState<ItemType>): Snapshot {
    return state.toSnapshot()
  }

  override fun onPropsChanged(
    old: LoaderWorkflowProps<InputType>,
    props: LoaderWorkflowProps<InputType>,
    state: LoaderWorkflowState<ItemType>
  ): LoaderWorkflowState<ItemType> {
    return when {
      // Only a changed key starts a load; with the same key any other props change is rejected
      // below. For example, after a page returned token "t1", a new key with LoadNextPage sets
      // Loading(false), and render passes "t1" to the loader.
      props.idempotencyKey != old.idempotencyKey -> when (props.loadType) {
        // Reload from the start.
        is LoaderWorkflowProps.LoadType.LoadFirstPage -> state.copy(
            data = emptyList(),
            loadingPhase = LoaderWorkflowPhase.Loading(true),
            paginationToken = null
        )
        // Load the next page using the state pagination token.
        is LoaderWorkflowProps.LoadType.LoadNextPage -> {
          require(props.input == old.input) { "Could not load the page for the different input." }
          // A null token means nothing has loaded yet or the last response had no further token,
          // so there is no next page to ask for.
          requireNotNull(state.paginationToken) { "Unable to load the page for never loaded or fully" +
              " consumed source." }
          state.copy(
              loadingPhase = LoaderWorkflowPhase.Loading(false)
          )
        }
        else -> state
      }
      props != old -> throw IllegalArgumentException("Props shouldn't be changed without changing " +
          "idempotency key.")
      else -> state
    }
  }

  override fun render(
    renderProps: LoaderWorkflowProps<InputType>,
    renderState: LoaderWorkflowState<ItemType>,
    context: RenderContext
  ): LoaderWorkflowData<ItemType> {
    // skip(1) ignores the first emitted state, so only later changes to CONNECTED lead to a retry.
    context.runningWorker(
        connectivityMonitor.internetState()
            .skip(1)
            .filter { it == InternetState.CONNECTED }
            .asWorker(),
        key = "connectivity worker",
        handler = { refreshOnErrorAction}
    )
    // Once handleLoaderOutput moves the phase to Idle or Failed, the next render stops running
    // these workers.
    if (renderState.loadingPhase is LoaderWorkflowPhase.Loading) {
      // Emits a single Unit, and its handler sends the current Loading phase as output so the
      // parent sees that loading has started.
      context.runningWorker(
          flowOf(Unit).asWorker(),
          key = "loading update worker",
          handler = {
            action {
              val loadingPhase = state.loadingPhase
              if (loadingPhase is LoaderWorkflowPhase.Loading) setOutput(loadingPhase)
            }
          }
      )
      // Putting the idempotency key in the worker key makes each new request start a fresh loader
      // call, while re-renders under the same key keep the call already running.
      context.runningWorker(
          worker = Worker.from {
            dataLoader(LoaderRequest(renderProps.input, renderProps.pageSize, renderState.paginationToken))
          },
          key = "loader worker ${renderProps.idempotencyKey}",
          handler = ::handleLoaderOutput
      )
    }
    return LoaderWorkflowData(renderState.loadingPhase, renderState.data)
  }

  private fun handleLoaderOutput(loaderResponse: LoaderResponse<ItemType>) = action {
    state = when (loaderResponse) {
      is LoaderResponse.Success -> {
        // Pages are appended and the token is replaced. For example, data [a,b] plus a response
        // [c] with a null token gives [a,b,c], Idle(false) and a null token.
        state.copy(
            data = state.data + loaderResponse.data,
            loadingPhase = LoaderWorkflowPhase.Idle(loaderResponse.paginationToken != null),
            paginationToken = loaderResponse.paginationToken
        )
      }
      is LoaderResponse.Failure -> {
        // Data and token stay unchanged, so a retry asks again for the same page.
        state.copy(
            loadingPhase = LoaderWorkflowPhase.Failed(
                loaderResponse.retryable, loaderResponse.title, loaderResponse.description
            )
        )
      }
    }
    setOutput(state.loadingPhase)
  }

  private val refreshOnErrorAction = action {
    // isFirstPage is true only when no data has loaded yet. Connectivity events in any phase other
    // than Failed leave the state unchanged.
    state = when (state.loadingPhase) {
      is LoaderWorkflowPhase.Failed -> state.copy(loadingPhase = LoaderWorkflowPhase.Loading(state.data.isEmpty()))
      else -> state
    }
  }

  private companion object {
    const val LOADING_UPDATE_WORKER_KEY = "loading update worker"
    const val LOADER_WORKER_KEY_PREFIX = "loader worker"
    const val CONNECTIVITY_WORKER_KEY = "connectivity worker"
  }
}
