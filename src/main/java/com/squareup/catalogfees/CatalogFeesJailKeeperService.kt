/*
 * Adapts the catalog fees preloader to the logged-in JailKeeper contract by wrapping its
 * callback-based loading in RxJava Completables.
 */
package com.squareup.catalogfees

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.LoggedInScope
import com.squareup.jailkeeper.services.JailKeeperService
import io.reactivex.Completable
import javax.inject.Inject

@ContributesMultibinding(LoggedInScope::class)
class CatalogFeesJailKeeperService @Inject constructor(
  private val catalogFeesPreloader: CatalogFeesPreloader
) : JailKeeperService {
  override fun preload(): Completable {
    // Completes only when the preloader runs the callback after posting fees. Each subscription
    // starts a new load, and no error is ever emitted here.
    return Completable.create { emitter ->
      catalogFeesPreloader.loadAndPost(Runnable { emitter.onComplete() })
    }
  }

  override fun reload(): Completable {
    return Completable.fromAction { catalogFeesPreloader.loadAndPost() }
  }
}
