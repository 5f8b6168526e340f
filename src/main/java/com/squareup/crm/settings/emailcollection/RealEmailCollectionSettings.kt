/*
 * Answers email collection queries by pairing the CRM_BUYER_EMAIL_COLLECTION feature flag with the
 * stored EmailCollectionEnabledSetting, in both synchronous and Observable forms.
 */
package com.squareup.crm.settings.emailcollection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class RealEmailCollectionSettings @Inject constructor(
  private val emailCollectionEnabled: EmailCollectionEnabledSetting,
  private val features: Features
) : EmailCollectionSettings {

  override fun isEmailCollectionAllowed(): Boolean =
    features.isEnabled(Feature.CRM_BUYER_EMAIL_COLLECTION)

  /**
   * Short-circuits, so the stored setting is read only while the feature is on.
   */
  override fun isEmailCollectionEnabled(): Boolean =
    isEmailCollectionAllowed() && emailCollectionEnabled.value

  /**
   * Writes even when collection isn't allowed; reads still report false until the feature turns
   * on.
   */
  override fun setEmailCollectionEnabled(enabled: Boolean) {
    emailCollectionEnabled.value = enabled
  }

  override fun emailCollectionAllowed(): Observable<Boolean> =
    features.enabled(Feature.CRM_BUYER_EMAIL_COLLECTION)

  /**
   * Emits once both sources have emitted, then on each change of either; allowed false with
   * enabled true gives false.
   */
  override fun emailCollectionEnabled(): Observable<Boolean> =
    Observables.combineLatest(
      emailCollectionAllowed(),
      emailCollectionEnabled.valueObservable()
    ) { allowed, enabled -> allowed && enabled }
}
