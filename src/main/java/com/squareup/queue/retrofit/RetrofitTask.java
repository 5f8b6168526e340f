package com.squareup.queue.retrofit;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.tape.Task;

import mortar.MortarScope;

public interface RetrofitTask<T> extends Task<SquareCallback<SimpleResponse>> {

  /**
   * Gives the task a component of type T and a MortarScope; each implementation chooses T.
   */
  void inject(T component, MortarScope scope);

  /**
   * Returns an object describing this task that is safe to log, without any
   * personally-identifying information.
   */
  Object secureCopyWithoutPIIForLogs();
}
