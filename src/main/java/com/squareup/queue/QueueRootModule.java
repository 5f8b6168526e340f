/*
 * Binds the queue pieces that do not need a signed-in user. These are the Gson converter for
 * stored Retrofit tasks, the converters for stored payments, a task injector built from the
 * application context, and a signed-out TaskWatcher. It also provides several timestamp and map
 * preferences. The RetrofitTask converter is provided once and then reused by the
 * store-and-forward payment converter. Each preference binding reads a fixed key from device
 * settings, with its own default value.
 */
package com.squareup.queue;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.RegisterConverter;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.Components;
import com.squareup.gson.RegisterGson;
import com.squareup.gson.SimpleGson;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.DeviceSettings;
import com.squareup.settings.MapPreferenceAdapter;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.SerializedConverter;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.Map;

import mortar.MortarScope;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Queue bindings that don't depend on a logged-in user. */
@dagger.Module
public abstract class QueueRootModule {

  /**
   * Lists the types that are injected from the root graph instead of a signed-in session.
   */
  public interface Component {
    void inject(StoreAndForwardTask task);

    void inject(QueueService.BootReceiver bootReceiver);

    void inject(QueueService queueService);
  }

  /**
   * Wraps the plain Gson converter in a RegisterConverter, which is also given the corrupt-task
   * placeholder and the recorder.
   */
  @Provides static FileObjectQueue.Converter<RetrofitTask> provideQueueConverter(
      @RegisterGson Gson gson, CorruptQueueHelper corruptQueueHelper,
      CorruptQueueRecorder corruptQueueRecorder) {
    return new RegisterConverter<>(new QueueGsonConverter<>(gson),
        corruptQueueHelper.corruptRetrofitTaskPlaceholder(), corruptQueueRecorder);
  }

  /**
   * Builds a new converter on each provision.
   */
  @Provides static SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> provideSerializedConverter() {
    return new SerializedConverter<>();
  }

  /**
   * Reuses the RetrofitTask converter bound above, together with the serialized payment converter
   * and the logging timestamp.
   */
  @Provides static StoreAndForwardPaymentTaskConverter provideStoreAndForwardPaymentTaskConverter(
      FileObjectQueue.Converter<RetrofitTask> converter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> paymentConverter,
      @LastEmptyStoredPaymentLoggedAt Preference<Long> storedPaymentLastLoggedAt,
      CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder corruptQueueRecorder) {
    return new StoreAndForwardPaymentTaskConverter(converter, paymentConverter,
        storedPaymentLastLoggedAt, corruptQueueHelper, corruptQueueRecorder);
  }

  /**
   * Looks up the component and the Mortar scope from the application context on every provision,
   * so both must already be set up when a signed-out injector is requested.
   */
  @Provides static TaskInjector<RetrofitTask> provideLoggedOutTaskInjector() {
    Context context = AppContextWrapper.appContext();
    Component component = Components.component(context, Component.class);
    return new RetrofitTaskInjector(component, MortarScope.getScope(context));
  }

  @Provides static TaskWatcher provideLoggedOutTaskWatcher(@Main Scheduler mainScheduler,
      @DeviceSettings RxSharedPreferences preferences, @SimpleGson Gson gson,
      ConnectivityMonitor connectivityMonitor, @FileThread Scheduler fileThreadScheduler) {
    // These keys match the signed-in watcher, so both watchers share the same stored last-task
    // state.
    Preference<String> lastTaskPreference = preferences.getString("last-task");
    Preference<Integer> lastTaskRepeatedCount = preferences.getInteger("last-task-repeated-count", 1);
    // Unlike the signed-in watcher, this one reads the retry flag by key, with false as its
    // default.
    Preference<Boolean> lastTaskRequiresRetry =
        preferences.getBoolean("last-task-requires-retry", false);

    return new TaskWatcher(mainScheduler, lastTaskPreference, lastTaskRepeatedCount,
        lastTaskRequiresRetry, gson, connectivityMonitor, fileThreadScheduler);
  }

  /** When an empty stored payment was last logged. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LastEmptyStoredPaymentLoggedAt {
  }

  /** When the queue service last started. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LastQueueServiceStart {
  }

  @Provides @LastEmptyStoredPaymentLoggedAt
  static Preference<Long> provideLastEmptyStoredPaymentLoggedAt(
      @DeviceSettings RxSharedPreferences rxSharedPreferences) {
    // Returns 0 when nothing has been stored.
    return rxSharedPreferences.getLong("last-empty-stored-payment-logged-at", 0L);
  }

  @Provides @LastQueueServiceStart
  static Preference<Long> provideLastQueueServiceStart(
      @DeviceSettings RxSharedPreferences preferences) {
    // Returns -1 when nothing has been stored, unlike the 0 default of the payment timestamp
    // above.
    return preferences.getLong("last-queue-service-start", -1L);
  }

  @Provides static Preference<Map<String, Boolean>> provideCorruptQueuePreference(
      @DeviceSettings RxSharedPreferences preferences, @SimpleGson Gson gson) {
    // The map is stored as Gson-written text. An unset preference returns an immutable empty map.
    return preferences.getObject("users-with-corrupt-queue-files",
        Collections.<String, Boolean>emptyMap(), new MapPreferenceAdapter<>(gson));
  }
}
