/*
 * Binds the JailKeeper and CogsItemsHelper interfaces to CogsJailKeeper and RealCogsItemsHelper
 * for injection.
 */
package com.squareup.jailkeeper

import dagger.Binds
import dagger.Module

@Module
abstract class CogsJailKeeperModule {
  @Binds abstract fun bindJailKeeper(cogsJailKeeper: CogsJailKeeper): JailKeeper
  @Binds abstract fun bindCogsItemsHelper(realCogsItemsHelper: RealCogsItemsHelper): CogsItemsHelper
}
