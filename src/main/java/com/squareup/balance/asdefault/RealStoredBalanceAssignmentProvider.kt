/*
 * Keeps the merchant's balance-as-default assignment in a state flow backed by shared preferences,
 * and refreshes it from the server while the scope is active. On entering the scope, a coroutine
 * combines the refresh relay with the feature flag, so each refresh call or flag change triggers a
 * fetch. With the flag off, or a response without an experiment assignment, both the state and the
 * stored string are cleared. A successful response with an assignment is written to both, and a
 * failed response changes neither. Reads fall back from the in-memory value to the stored string,
 * then to CONTROL.
 */
package com.squareup.balance.asdefault

import android.content.SharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.service.StoredBalanceAsDefaultService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment
import com.squareup.protos.bizbank.service.GetBalanceAsDefaultAssignmentRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH
import com.squareup.user.MerchantToken
import com.squareup.util.rx2.Observables
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope
import mortar.Scoped

/**
 * Fetches the latest StoredBalanceAsDefault assignment from the server in the background and
 * allows blocking reads of the most recent value.
 */
@ContributesBinding(boundType = StoredBalanceAssignmentProvider::class, scope = LoggedInScope::class) @SingleIn(
    LoggedInScope::class
) class RealStoredBalanceAssignmentProvider @Inject constructor(
    private val features: Features,
    @LoggedInSettings private val sharedPrefs: SharedPreferences,
    private val remoteService: StoredBalanceAsDefaultService,
    @MerchantToken private val merchantToken: String
) : StoredBalanceAssignmentProvider, Scoped {

    /**
     * Seeded with a value so combineLatest emits as soon as the flag does, giving an initial fetch
     * without any refresh call.
     */
    private val refresh: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)
    /**
     * Null means no known assignment; every public reader maps it to CONTROL.
     */
    private val assignmentState: MutableStateFlow<BalanceAsDefaultAssignment?> = MutableStateFlow(null)

    override fun onEnterScope(scope: MortarScope) {
        scope.asCoroutineScope().launch {
            // Repeats of the same flag value are dropped, so only real flag changes or refresh
            // calls cause another fetch.
            features.enabled(BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH)
                .distinctUntilChanged()
                .let { enabled -> Observables.combineLatest(refresh, enabled) }
                .asFlow()
                .collect { (_, isEnabled) ->
                    fetchLatestAssignment(isEnabled)
                }
        }
    }

    override fun getAssignment(): BalanceAsDefaultAssignment {
        return latestAssignment() ?: BalanceAsDefaultAssignment.CONTROL
    }

    /**
     * Reads the flow only and never consults shared preferences, so it emits CONTROL until a fetch
     * or latestAssignment fills the value.
     */
    override fun assignmentState(): Flow<BalanceAsDefaultAssignment> = assignmentState.transform { assignment ->
        emit(assignment ?: BalanceAsDefaultAssignment.CONTROL)
    }

    override fun refresh() {
        refresh.accept(Unit)
    }

    private fun latestAssignment(): BalanceAsDefaultAssignment? {
        // A cached value wins; when nothing is stored the value stays null, so the next call reads
        // preferences again.
        assignmentState.value?.let { return it }
        // valueOf throws if the stored string matches no enum constant.
        assignmentState.value = sharedPrefs.getString(SHARED_PREFS_KEY, null)
            ?.let { BalanceAsDefaultAssignment.valueOf(it) }
        return assignmentState.value
    }

    private suspend fun fetchLatestAssignment(isEnabled: Boolean) {
        if (!isEnabled) {
            resetSharedPrefs()
            return
        }
        val request = GetBalanceAsDefaultAssignmentRequest(merchantToken)
        val assignmentResponse = remoteService.getBalanceAsDefaultAssignment(request)
            .awaitSuccessOrFailure()

        // A failure returns here with state and preferences unchanged, so the last known
        // assignment survives network errors.
        if (assignmentResponse is SuccessOrFailure.HandleSuccess) {
            val response = assignmentResponse.response

            // A null is_merchant_in_experiment counts as not in the experiment, for example a
            // response with assignment set but the flag null is cleared.
            if (response.is_merchant_in_experiment == true && response.assignment != null) {
                saveToSharedPrefs(assignment = response.assignment!!)
            } else {
                resetSharedPrefs()
            }
        }
    }

    private fun saveToSharedPrefs(assignment: BalanceAsDefaultAssignment) {
        assignmentState.value = assignment
        // The stored text is read back through valueOf in latestAssignment.
        sharedPrefs.edit().putString(SHARED_PREFS_KEY, assignment.toString()).apply()
    }

    private fun resetSharedPrefs() {
        assignmentState.value = null
        // Putting null removes the key, so latestAssignment finds nothing and falls back to
        // CONTROL.
        sharedPrefs.edit().putString(SHARED_PREFS_KEY, null).apply()
    }

    override fun onExitScope() {
        // Do nothing.
    }

    companion object {

        /**
         * Values already written live under this key, so changing it would leave latestAssignment
         * unable to find them.
         */
        @Deprecated("Do not, under any circumstances, touch this!")
        private const val SHARED_PREFS_KEY = "StoredBalanceAssignmentRefresher_Key"
    }
}
