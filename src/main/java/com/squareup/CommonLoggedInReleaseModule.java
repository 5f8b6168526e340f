package com.squareup;

import com.squareup.autocapture.AutoCaptureControlAlarm;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.opentickets.TicketsModule;
import com.squareup.payment.LegacyTenderInEdit;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.QueueModule;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressModule;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.LoggedInSettingsPreferenceModule;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.user.UserId;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;

/**
 * The release build's login-session bindings beyond the shared ones: the user's preferences, the
 * task and payment queues, the transaction ledger, the open tickets, the business address check, the
 * session's thread and tender in edit, the user's id, the merchant's currency and the auto
 * capture alarms.
 */
@Module(includes = {
    LoggedInSettingsPreferenceModule.class,
    QueueModule.class,
    RequestBusinessAddressModule.class,
    TicketsModule.class,
    TransactionLedgerModule.LoggedIn.class,
})
public abstract class CommonLoggedInReleaseModule {
  /**
   * The session's background thread, one per login; the logged-in scope runner shuts it down when
   * the session ends.
   */
  @Provides @SingleIn(LoggedInScope.class) @ForScope(LoggedInScope.class)
  static StoppableSerialExecutor provideLoggedInExecutor() {
    return Executors.stoppableNamedThreadExecutor("Sq-logged-in", THREAD_PRIORITY_BACKGROUND, true);
  }

  /** The tender being built, one for the session. */
  @Binds @SingleIn(LoggedInScope.class)
  abstract TenderInEdit bindTenderInEdit(LegacyTenderInEdit tenderInEdit);

  /** Auto capture's alarms are the background jobs of {@link AutoCaptureControlAlarm}'s kinds. */
  @Provides static AutoCaptureControlAlarm provideAutoCaptureControlAlarm() {
    return AutoCaptureControlAlarm.REAL_AUTO_CAPTURE_CONTROL_ALARM;
  }

  /** The signed-in merchant's currency, as the account status gives it. */
  @Provides static CurrencyCode provideCurrencyCode(AccountStatusResponse status) {
    return UserUtils.getCurrency(status.user);
  }

  /** The signed-in user's token, from the account status the session was opened with. */
  @Provides @UserId static String provideUserId(AccountStatusResponse status) {
    return status.user.token;
  }
}
