package com.squareup.util;

import android.os.MessageQueue;

/** Runs work when the thread's message queue has nothing else to do. */
public interface SquareMessageQueue {
  void addIdleHandler(MessageQueue.IdleHandler handler);
}
