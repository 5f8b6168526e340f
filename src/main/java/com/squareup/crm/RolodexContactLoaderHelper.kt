/*
 * Turns a RolodexContactLoader's loading state and results into a stream of screen states for one
 * group, and works out a total contact count for that group with help from a RolodexGroupLoader.
 * Both public streams first drop loader results whose input is for a different group token. The
 * visual-state path combines the latest loader state with the latest matching results. The count
 * path switches to a new count source for each results page. canDetermineTotalContactCount gates
 * the count, and TOTAL_COUNT_UNDEFINED stands in whenever no count can be given.
 */
package com.squareup.crm

import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_AT_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.UNKNOWN
import com.squareup.datafetch.AbstractLoader.LoaderState
import com.squareup.datafetch.AbstractLoader.LoaderState.Failure
import com.squareup.datafetch.AbstractLoader.LoaderState.Progress
import com.squareup.datafetch.AbstractLoader.LoaderState.Results
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Group
import com.squareup.util.Optional
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic

object RolodexContactLoaderHelper {

    // Count value meaning the total is unknown. Don't show -1 in the UI.
    const val TOTAL_COUNT_UNDEFINED = -1

    @JvmStatic
    fun visualStateOf(
            contactLoader: RolodexContactLoader,
            groupToken: String?
    ): Observable<VisualState> {
        // Each matching Results is wrapped in Optional so the stream can begin with an empty value
        // of the same type.
        val resultsFromLoader = contactLoader.results()
                .filter { isResultsForGroup(groupToken, it) }
                .map { it: Results<RolodexContactLoader.Input, Contact> -> toOptionalResults(it) }
                // Start with an empty value so the combineLatest below can emit before any
                // results for this group arrive; it maps to UNKNOWN, which is filtered out.
                .startWith(Optional.empty())

        // combineLatest re-evaluates on every state change as well as every new results page, so a
        // finished load falls through to the results branch.
        return Observables.combineLatest(
                contactLoader.state(),
                resultsFromLoader
        ) { loaderState: LoaderState<RolodexContactLoader.Input, Contact>, results ->
            when {
                // Progress and Failure take priority only on the first page. A later page loading
                // or failing falls through to the last results, so the current list stays shown.
                loaderState is Progress && loaderState.isFirstPage ->
                    SHOWING_PROGRESS_SPINNER
                loaderState is Failure && loaderState.isFirstPage ->
                    SHOWING_FAILED_TO_LOAD
                // The empty seed from startWith makes isPresent false, which leads to UNKNOWN
                // until real results for this group arrive.
                results.isPresent -> {
                    val input = results.value.input
                    // This is the same test as canDetermineTotalContactCount. A search term of "
                    // " with no filters counts as loading all contacts, while a search term of
                    // "bob" does not.
                    val loadAllContacts = input.searchTerm.isNullOrBlank() &&
                            input.filterList.isNullOrEmpty()
                    when {
                        results.value.items.isEmpty() ->
                            if (loadAllContacts) SHOWING_NO_CUSTOMERS_AT_ALL
                            else SHOWING_NO_CUSTOMERS_FOUND
                        else -> {
                            if (loadAllContacts) {
                                SHOWING_CUSTOMERS_ALL
                            } else {
                                SHOWING_CUSTOMERS_FOUND
                            }
                        }
                    }
                }
                else -> UNKNOWN
            }
        }
                .filter { it != UNKNOWN }
                .distinctUntilChanged()
    }

    /**
     * A null groupToken matches only results whose input group token is also null.
     */
    private fun isResultsForGroup(
        groupToken: String?,
        it: Results<RolodexContactLoader.Input, Contact>
    ): Boolean = groupToken == it.input.groupToken

    private fun toOptionalResults(it: Results<RolodexContactLoader.Input, Contact>):
            Optional<Results<RolodexContactLoader.Input, Contact>> =
            Optional.of(it)

    @JvmStatic
    fun canDetermineTotalContactCount(input: RolodexContactLoader.Input): Boolean {
        return input.searchTerm.isNullOrBlank() && input.filterList.isNullOrEmpty()
    }

    /**
     * Looks up the total number of contacts for the results of [contactLoader] in the given
     * group. Only works when [canDetermineTotalContactCount] is true.
     *
     * @param connection receives the disposable of the connection to `contactLoader.results()`,
     *   made once the first subscriber arrives.
     *
     * @return an Int observable that is [TOTAL_COUNT_UNDEFINED] when the count can't be
     *   determined.
     */
    @JvmStatic
    fun getTotalCountFound(
        contactLoader: RolodexContactLoader,
        groupLoader: RolodexGroupLoader,
        groupToken: String?,
        connection: Consumer<Disposable>
    ): Observable<Int> {
        // switchMap drops the previous group's count stream when new results arrive. replay(1)
        // with autoConnect(1, connection) subscribes upstream on the first subscriber and stays
        // connected, so the disposable handed to connection is what ends it.
        return contactLoader.results()
                .filter { isResultsForGroup(groupToken, it) }
                .switchMap { countForResults(groupToken, groupLoader, it) }
                .distinctUntilChanged()
                .replay(1) /* latest */
                .autoConnect(1, connection)
    }

    private fun countForResults(
        groupToken: String?,
        groupLoader: RolodexGroupLoader,
        it: Results<RolodexContactLoader.Input, Contact>
    ): Observable<Int> {
        // The branch is picked per results page, so a search typed after an unfiltered load
        // switches the count to TOTAL_COUNT_UNDEFINED.
        return when {
            !canDetermineTotalContactCount(it.input) -> {
                // The search/filter conditions don't allow a total count.
                Observable.just(TOTAL_COUNT_UNDEFINED)
            }
            // A null group token means the count of all customers, not of a group.
            groupToken == null -> groupLoader.allCustomersCount()
            else -> groupLoader.success(groupToken).map { toCustomerCount(it) }
        }
    }

    /**
     * A missing num_customers maps to TOTAL_COUNT_UNDEFINED. Otherwise the value is converted with
     * toInt, so 42 stays 42.
     */
    private fun toCustomerCount(it: Group): Int {
        val numCustomers = it.num_customers
        return if (numCustomers == null) TOTAL_COUNT_UNDEFINED else numCustomers.toInt()
    }

    /**
     * UNKNOWN never reaches subscribers because visualStateOf filters it out before
     * distinctUntilChanged.
     */
    enum class VisualState {
        SHOWING_PROGRESS_SPINNER,
        SHOWING_FAILED_TO_LOAD,
        SHOWING_NO_CUSTOMERS_AT_ALL,
        SHOWING_NO_CUSTOMERS_FOUND,
        SHOWING_CUSTOMERS_ALL,
        SHOWING_CUSTOMERS_FOUND,
        UNKNOWN
    }
}
