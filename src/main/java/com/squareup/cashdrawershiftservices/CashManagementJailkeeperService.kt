/*
 * Marks the cash management preload task as a jail keeper service.
 */
package com.squareup.cashdrawershiftservices

import com.squareup.jailkeeper.services.JailKeeperService

interface CashManagementJailkeeperService : JailKeeperService
