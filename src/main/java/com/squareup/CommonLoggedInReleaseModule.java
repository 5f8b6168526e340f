package com.squareup;

import com.squareup.opentickets.TicketsModule;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.queue.QueueModule;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.LoggedInSettingsPreferenceModule;
import com.squareup.user.UserId;

import dagger.Module;
import dagger.Provides;

/**
 * The release build's login-session bindings beyond the shared ones: the user's preferences, the
 * task and payment queues, the transaction ledger and the open tickets, and the user's id.
 */
@Module(includes = {
    LoggedInSettingsPreferenceModule.class,
    QueueModule.class,
    TicketsModule.class,
    TransactionLedgerModule.LoggedIn.class,
})
public abstract class CommonLoggedInReleaseModule {
  /** The signed-in user's token, from the account status the session was opened with. */
  @Provides @UserId static String provideUserId(AccountStatusResponse status) {
    return status.user.token;
  }
}
