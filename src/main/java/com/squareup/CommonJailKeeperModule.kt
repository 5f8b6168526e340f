package com.squareup

import com.squareup.jailkeeper.CogsJailKeeperServicesModule
import dagger.Module

/**
 * The jail keeper's part that every logged-in graph shares: the base contribution to the
 * Set<JailKeeperService> that CogsJailKeeper sequences.
 */
@Module(includes = [CogsJailKeeperServicesModule::class])
abstract class CommonJailKeeperModule
