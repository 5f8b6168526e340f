/*
 * Supplies a DevDrawerDialogHelper whose takeHost and dropHost do nothing, so hosts may call them
 * in any order without effect.
 */
package com.squareup.development.drawer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope

@ContributesBinding(AppScope::class)
object ReleaseDevDrawerDialogHelper : DevDrawerDialogHelper {
  override fun takeHost(devDrawerHost: DevDrawerDialogHelper.DevDrawerHost) {
  }

  override fun dropHost(devDrawerHost: DevDrawerDialogHelper.DevDrawerHost) {
  }
}
