package com.squareup.orderentry.pages

import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import mortar.bundler.Bundler

/**
 * Accesses the Legacy Order Entry pages.
 */
@Deprecated(
    "This jail keeper service is only used by Checkout V1, which is succeeded by Checkout V2 and App Refresh. Use com.squareup.checkout.v2.data.pages.FavoritesPagesStore."
)
interface LegacyOrderEntryPages : Bundler, JailKeeperService {
    /**
     * The currently selected page.
     */
    val currentPage: LegacyOrderEntryPageKey

    /**
     * Emits page lists and page list changes.
     */
    @CheckReturnValue fun pages(): Observable<LegacyOrderEntryPageList>

    @CheckReturnValue fun currentPage(): Observable<LegacyOrderEntryPageKey>

    fun setCurrentPage(key: LegacyOrderEntryPageKey)

    /**
     * Requests (pre)loading of page data if in or entering edit mode.
     */
    fun requestPreload(inEditMode: Boolean)

    /**
     * Keyed by the implementing class name, so each implementation saves under its own bundle key.
     */
    override fun getMortarBundleKey(): String = javaClass.name

    /**
     * Defaults to a no-op, so implementations override this only when they hold scope state.
     */
    override fun onExitScope() {
        // No-op.
    }

    override fun preload(): Completable

    companion object {
        /**
         * Equals the number of FAV keys in LegacyOrderEntryPageKey.
         */
        const val MAX_FAVORITES_PAGES = 7
    }
}
