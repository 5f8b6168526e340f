package com.squareup;

import com.squareup.opentickets.TicketsModule;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.queue.QueueModule;
import com.squareup.settings.LoggedInSettingsPreferenceModule;

import dagger.Module;

/**
 * The release build's login-session bindings beyond the shared ones: the user's preferences, the
 * task and payment queues, the transaction ledger and the open tickets.
 */
@Module(includes = {
    LoggedInSettingsPreferenceModule.class,
    QueueModule.class,
    TicketsModule.class,
    TransactionLedgerModule.LoggedIn.class,
})
public abstract class CommonLoggedInReleaseModule {
}
