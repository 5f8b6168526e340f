/*
 * A RetrofitQueueFactory for the logged-out state. It passes its four injected dependencies
 * straight to the superclass and adds no behaviour, so opening queues works as
 * RetrofitQueueFactory defines it.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.TaskInjector;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import javax.inject.Inject;

/** Queue factory for use while logged out. */
public class LoggedOutRetrofitQueueFactory extends RetrofitQueueFactory {
  @Inject LoggedOutRetrofitQueueFactory(TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> converter, @Main ThreadEnforcer mainThreadEnforcer,
      Analytics analytics) {
    super(taskInjector, converter, mainThreadEnforcer, analytics);
  }
}
