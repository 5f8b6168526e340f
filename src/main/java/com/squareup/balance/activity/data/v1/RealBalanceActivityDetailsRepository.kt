/*
 * Serves activity details from an in-memory list and falls back to the remote store, caching each
 * successful fetch. Recategorising removes the activity from the cache when the remote call is
 * subscribed. On success it caches a copy carrying the new personal-expense flag. On failure it
 * returns the unchanged input without re-adding it. One instance exists per activity scope, so the
 * cache lasts as long as that scope unless clear empties it.
 */
package com.squareup.balance.activity.data.v1

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.RemoteBalanceActivityDetailsDataStore
import com.squareup.balance.activity.data.v1.BalanceActivityDetails.ActivityDetailsData
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealBalanceActivityDetailsRepository @Inject constructor(
  private val remoteStore: RemoteBalanceActivityDetailsDataStore
) : BalanceActivityDetailsRepository {
  /**
   * Adds never replace an entry with the same activity token, and lookup takes the first match.
   */
  private val cachedDetails = mutableListOf<ActivityDetailsData>()

  override fun balanceActivityDetails(
    activityToken: String
  ): Single<BalanceActivityDetails> {
    // A cache hit returns without a network call. ErrorLoadingDetails results are not cached, so a
    // later request for that token goes to the remote store again.
    return cachedDetails.firstOrNull { activityToken == it.unifiedActivity.activity_token }
        ?.let { Single.just<BalanceActivityDetails>(it) }
        ?: remoteStore.fetchDetails(activityToken)
            .doOnSuccess {
              if (it is ActivityDetailsData) addToLocalCache(it)
            }
  }

  override fun updateCategoryToBusiness(activity: ActivityDetailsData): Single<ActivityDetailsData> {
    return updateCategory(activity, isPersonal = false)
  }

  override fun updateCategoryToPersonal(activity: ActivityDetailsData): Single<ActivityDetailsData> {
    return updateCategory(activity, isPersonal = true)
  }

  private fun updateCategory(
    activity: ActivityDetailsData,
    isPersonal: Boolean
  ): Single<ActivityDetailsData> {
    val transactionToken = activity.transactionToken
    return remoteStore.updateCategory(transactionToken, isPersonal)
        .doOnSubscribe { removeFromLocalCache(activity) }
        .toSingle {
          updateActivity(activity, isPersonal)
              .also(::addToLocalCache)
        }
        .onErrorReturn { activity }
  }

  private fun addToLocalCache(activity: ActivityDetailsData) {
    cachedDetails.add(activity)
  }

  private fun removeFromLocalCache(activity: ActivityDetailsData) {
    cachedDetails.remove(activity)
  }

  private fun updateActivity(
    activity: ActivityDetailsData,
    isPersonal: Boolean
  ): ActivityDetailsData {
    // Only is_personal_expense changes and every other field is kept; for example, updating to
    // business sets it to false.
    val newActivity = activity.unifiedActivityDetails.newBuilder()
        .is_personal_expense(isPersonal).build()
    return activity.copy(unifiedActivityDetails = newActivity)
  }

  override fun clear() {
    cachedDetails.clear()
  }
}
