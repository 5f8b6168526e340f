/*
 * Sends a message and attachments from a sender, emitting one asynchronous SendResponse.
 */
package com.squareup.bugreport;

import io.reactivex.Single;

import java.util.List;

public interface Mailer {
  Single<SendResponse> send(String senderEmail, String message, List<Attachment> attachments);
}
