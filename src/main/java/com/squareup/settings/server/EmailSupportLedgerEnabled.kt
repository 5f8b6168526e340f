package com.squareup.settings.server

import javax.inject.Qualifier

/** Whether the support ledger is emailed when the account status does not say. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EmailSupportLedgerEnabled
