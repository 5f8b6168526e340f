package com.squareup.queue.retrofit;

import com.squareup.tape.ObjectQueue;
import java.util.List;

/** A queue of server calls kept until they have been sent. */
public interface RetrofitQueue extends ObjectQueue<RetrofitTask> {
  /** Closes the backing store; the queue may not be used afterwards. */
  void close();

  /** While on, a close is held back until the delay is turned off again. */
  void delayClose(boolean delayClose);

  /** Every task in the queue, oldest first, left in it. */
  @Deprecated List<RetrofitTask> asList();
}
