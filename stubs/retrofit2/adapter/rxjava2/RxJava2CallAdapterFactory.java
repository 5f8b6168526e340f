// Stand-in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory: service methods that return
// Observable, Flowable, Single, Maybe or Completable (of a body or of Response<body>) run their
// call when subscribed, optionally on a given scheduler.
package retrofit2.adapter.rxjava2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
  /** Calls run on the subscribing thread. */
  public static RxJava2CallAdapterFactory create() {
    return new RxJava2CallAdapterFactory(null, false);
  }

  /** Calls run on the client's own threads; results arrive there. */
  public static RxJava2CallAdapterFactory createAsync() {
    return new RxJava2CallAdapterFactory(null, true);
  }

  /** Calls are subscribed on {@code scheduler}. */
  public static RxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
    if (scheduler == null) throw new NullPointerException("scheduler == null");
    return new RxJava2CallAdapterFactory(scheduler, false);
  }

  private final Scheduler scheduler;
  private final boolean isAsync;

  private RxJava2CallAdapterFactory(Scheduler scheduler, boolean isAsync) {
    this.scheduler = scheduler;
    this.isAsync = isAsync;
  }

  @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    Class<?> rawType = getRawType(returnType);
    if (rawType == Completable.class) {
      // A Completable has no body to deliver; the response type is Void.
      return new RxJava2CallAdapter<>(Void.class, scheduler, isAsync, false, false, false, false, true);
    }
    boolean isFlowable = rawType == Flowable.class;
    boolean isSingle = rawType == Single.class;
    boolean isMaybe = rawType == Maybe.class;
    if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) return null;

    String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException(name + " return type must be parameterized as "
          + name + "<Foo> or " + name + "<? extends Foo>");
    }
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
    // Only Response<Foo> is unwrapped here; a Result<Foo> argument is treated as a plain body
    // type, whereas the real factory delivers each response or failure inside a Result.
    boolean isResponse = getRawType(observableType) == Response.class;
    Type responseType;
    if (isResponse) {
      if (!(observableType instanceof ParameterizedType)) {
        throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
      }
      responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
    } else {
      responseType = observableType;
    }
    return new RxJava2CallAdapter<>(responseType, scheduler, isAsync, isResponse, isFlowable, isSingle, isMaybe, false);
  }

  private static final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResponse;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    RxJava2CallAdapter(Type responseType, Scheduler scheduler, boolean isAsync, boolean isResponse,
        boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
      this.responseType = responseType;
      this.scheduler = scheduler;
      this.isAsync = isAsync;
      this.isResponse = isResponse;
      this.isFlowable = isFlowable;
      this.isSingle = isSingle;
      this.isMaybe = isMaybe;
      this.isCompletable = isCompletable;
    }

    @Override public Type responseType() {
      return responseType;
    }

    @Override public Object adapt(Call<R> call) {
      Observable<Response<R>> responses = isAsync ? enqueued(call) : executed(call);

      Observable<?> observable;
      if (isResponse) {
        observable = responses;
      } else {
        // A non-2xx response becomes an HttpException; a 2xx body is delivered as it is.
        observable = responses.map(response -> {
          if (!response.isSuccessful()) throw new HttpException(response);
          R body = response.body();
          if (body == null && isCompletable) return response;
          if (body == null) throw new NullPointerException("Response body is null: " + response);
          return body;
        });
      }
      if (scheduler != null) observable = observable.subscribeOn(scheduler);

      if (isFlowable) return observable.toFlowable(BackpressureStrategy.LATEST);
      if (isSingle) return observable.singleOrError();
      if (isMaybe) return observable.singleElement();
      if (isCompletable) return observable.ignoreElements();
      // A plain Observable is returned as built, without the RxJavaPlugins.onAssembly hook that
      // the real adapter applies.
      return observable;
    }

    /** Each subscriber runs its own copy of the call, on the subscribing thread. */
    private static <R> Observable<Response<R>> executed(Call<R> originalCall) {
      return Observable.create(emitter -> {
        Call<R> call = originalCall.clone();
        emitter.setCancellable(call::cancel);
        Response<R> response;
        try {
          response = call.execute();
        } catch (Throwable t) {
          // Every Throwable, fatal ones included, goes to the subscriber here, whereas the real
          // adapter rethrows fatal errors first.
          if (!emitter.isDisposed()) emitter.tryOnError(t);
          return;
        }
        if (!emitter.isDisposed()) {
          emitter.onNext(response);
          emitter.onComplete();
        }
      });
    }

    /** Each subscriber enqueues its own copy of the call; the result arrives on the client's thread. */
    private static <R> Observable<Response<R>> enqueued(Call<R> originalCall) {
      return Observable.create(emitter -> {
        Call<R> call = originalCall.clone();
        emitter.setCancellable(call::cancel);
        call.enqueue(new retrofit2.Callback<R>() {
          @Override public void onResponse(Call<R> c, Response<R> response) {
            if (emitter.isDisposed()) return;
            emitter.onNext(response);
            emitter.onComplete();
          }

          @Override public void onFailure(Call<R> c, Throwable t) {
            if (!emitter.isDisposed()) emitter.tryOnError(t);
          }
        });
      });
    }
  }
}
