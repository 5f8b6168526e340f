/*
 * Declares the queue bindings for a signed-in session and pulls in the modules for local payments,
 * pending captures, stored payments and tasks. It provides a flag that tells whether the
 * pending-captures and task queues are both empty. It also provides a TaskWatcher that keeps its
 * state in device preferences. The nested Component lists the task types whose members the session
 * graph can fill in.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.gson.SimpleGson;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.crm.AccumulateStatusViaEmailTask;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.DeviceSettings;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.ui.library.UploadItemBitmapTask;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Provider;
import javax.inject.Qualifier;

@dagger.Module(includes = {
    LocalPaymentsQueueModule.class,
    PendingCapturesQueueModule.class,
    StoredPaymentsLoggedInQueueModule.class,
    TasksQueueModule.class
})
public abstract class QueueModule {

  /** Whether the signed-in session's pending captures and task queues are both empty. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LoggedInQueuesEmpty {
  }

  @SuppressWarnings("WeakerAccess") @Provides @LoggedInQueuesEmpty static boolean provideLoggedInQueuesEmpty(
      @PendingCaptures RetrofitQueue pendingCaptures, @Tasks Provider<RetrofitQueue> tasksProvider) {
    // The check short-circuits: the tasks queue is resolved only when pending captures is empty.
    // The value is computed again on each provision, so it is not a cached snapshot.
    return pendingCaptures.size() == 0 && tasksProvider.get().size() == 0;
  }

  @Provides @ForScope(LoggedInScope.class) static TaskWatcher provideLoggedInTaskWatcher(
      @Main Scheduler mainScheduler, @DeviceSettings RxSharedPreferences preferences,
      @SimpleGson Gson gson,
      @QueuePreferencesModule.LastTaskRequiresRetry Preference<Boolean> lastTaskRequiresRetry,
      ConnectivityMonitor connectivityMonitor, @FileThread Scheduler fileThreadScheduler) {
    // These keys and the default count of 1 match the signed-out watcher in QueueRootModule, so
    // both watchers read and write the same stored values. Here the retry flag comes from an
    // injected qualifier instead of being read from the preferences by key.
    Preference<String> lastTaskPreference = preferences.getString("last-task");
    Preference<Integer> lastTaskRepeatedCount = preferences.getInteger("last-task-repeated-count", 1);

    return new TaskWatcher(mainScheduler, lastTaskPreference,
        lastTaskRepeatedCount, lastTaskRequiresRetry, gson,
        connectivityMonitor, fileThreadScheduler);
  }

  // Each inject method fills the injected members of one task type, for tasks that are created
  // outside the graph.
  public interface Component extends TransactionTasksComponent,
      MembersInjectedRetrofit2TaskComponent {
    void inject(UploadItemBitmapTask task);

    void inject(CashDrawerShiftClose task);

    void inject(CashDrawerShiftCreate task);

    void inject(CashDrawerShiftEmail task);

    void inject(CashDrawerShiftEnd task);

    void inject(CashDrawerShiftUpdate task);

    void inject(EmailCollectionTask task);

    void inject(ReturnCouponTask task);

    void inject(AccumulateStatusViaEmailTask task);

    void inject(SendBuyerLoyaltyStatusTask task);

    void inject(UpdateProfileImage task);

    void inject(UploadItemizationPhoto task);
  }

  // Ties a task type to this Component, so such a task is injected from the signed-in graph.
  public interface LoggedInQueueModuleTask extends LoggedInTask<Component> {
  }
}
