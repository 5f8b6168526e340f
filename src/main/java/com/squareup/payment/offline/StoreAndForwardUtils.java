/*
 * Marks and recognises offline authorization ids by a fixed prefix, and rejects server tasks aimed
 * at such offline payments.
 */
package com.squareup.payment.offline;

import com.squareup.queue.Capture;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;

import java.util.UUID;

public class StoreAndForwardUtils {
  private static final String OFFLINE_PREFIX = "offline-";

  /**
   * Returns a 400 client error naming the task's class when the id is offline, and null otherwise;
   * callers treat null as permission to proceed.
   */
  public static ReceivedResponse.Error.ClientError<SimpleResponse> clientErrorIfStoreAndForwardPayment(
      RetrofitTask task, String authorizationId) {
    if (isOfflineCapture(authorizationId)) {
      String error = task.getClass().getSimpleName()
          + " task should not be enqueued for store and forward payments!";
      return new ReceivedResponse.Error.ClientError<>(new SimpleResponse(false, null, error), 400);
    }
    return null;
  }

  /** Generates an offline authorization id. */
  public static String generateOfflineAuthorizationId() {
    // Yields the prefix followed by a random UUID string, so every id made here passes
    // isOfflineCapture.
    return OFFLINE_PREFIX + UUID.randomUUID().toString();
  }

  public static boolean isOfflineCapture(Capture captureObject) {
    return isOfflineCapture(captureObject.getAuthorizationId());
  }

  public static boolean isOfflineCapture(String authorizationId) {
    // A null id counts as not offline.
    return authorizationId != null && authorizationId.startsWith(OFFLINE_PREFIX);
  }
}
