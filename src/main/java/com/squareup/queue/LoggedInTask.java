package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;

/** A queued task run only while a merchant is logged in, injected from component {@code T}. */
public interface LoggedInTask<T> extends RetrofitTask<T> {
}
