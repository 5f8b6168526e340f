/*
 * Wraps a RemoteBusConnection. Each post queues a PendingAck keyed by the message's toString. The
 * incoming stream removes the oldest entry for each MessageReceived, checks that its received
 * string matches, and then drops the ack. Incoming messages whose class is blacklisted by any
 * entry still queued are dropped too, and the rest pass through. post and the map function both
 * touch the same ArrayDeque.
 */
package com.squareup.comms;

import com.squareup.comms.protos.buyer.MessageReceived;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Preconditions;
import com.squareup.wire.Message;

import io.reactivex.Observable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import timber.log.Timber;

/**
 * Decorates a {@link RemoteBusConnection} so that for every
 * {@linkplain #post(Message) message sent}, it expects exactly one acknowledgement, in order.
 * Acknowledgements are consumed and not passed on to subscribers.
 */
public class FilteringRemoteBusConnection implements RemoteBusConnection {
  private final Queue<PendingAck> pending = new ArrayDeque<>();
  private final Observable<Message> observable;
  private final MessagePoster poster;

  public FilteringRemoteBusConnection(RemoteBusConnection delegate) {
    this.poster = delegate;
    this.observable = delegate.observable()
        .map(message -> {
          if (message instanceof MessageReceived) {
            // TODO how to handle a timeout? Add to an object representing the error event?
            PendingAck pendingAck = pending.remove();
            MessageReceived ack = (MessageReceived) message;
            // Acks must arrive in posting order, because the oldest entry has already been removed
            // when the match is checked; a mismatch fails checkState.
            Preconditions.checkState(pendingAck.getMessageString().equals(ack.received_message_string),
                "Unexpected message: %s vs %s. Remaining: %s",
                ack.received_message_string, pendingAck.getMessageString(), pending);
            // Returning empty here is how the ack is consumed instead of being passed to
            // subscribers.
            return Optional.empty();
          }

          // Messages blacklisted by any post still awaiting its ack are dropped.
          for (PendingAck pendingAck : pending) {
            if (pendingAck.ignore(message)) {
              Timber.tag("FilteringRemoteBusConnection")
                  .d("Ignoring: %s", message);
              return Optional.empty();
            }
          }

          return Optional.of(message);
        })
        .compose(OptionalExtensionsKt.mapIfPresentObservable());
  }

  @Override public Observable<Message> observable() {
    return observable;
  }

  @Override public void post(Message message) {
    // The entry is queued before posting, so an ack delivered during or right after post still
    // finds it.
    pending.add(PendingAck.allowAll(messageString(message)));
    poster.post(message);
  }

  /**
   * Posts the given message, then blacklists all messages of the given classes until the post is
   * acknowledged.
   */
  @SafeVarargs
  public final void postAndBlacklist(Message message, Class<? extends Message> first,
      Class<? extends Message>... rest) {
    // For example, postAndBlacklist(m, A.class, B.class) queues the blacklist [A, B], and incoming
    // A or B messages are dropped until m's ack removes the entry.
    pending.add(PendingAck.blacklist(asList(first, rest), messageString(message)));
    poster.post(message);
  }

  public static String messageString(Message message) {
    // This string is compared with received_message_string, so both sides must render the message
    // identically.
    return message.toString();
  }

  private static <E> List<E> asList(E first, E[] rest) {
    // Capacity is sized for first plus every element of rest.
    List<E> result = new ArrayList<>(rest.length + 1);
    result.add(first);
    result.addAll(Arrays.asList(rest));
    return result;
  }

  private static class PendingAck {
    private final List<Class<? extends Message>> blacklist;
    private final String messageString;

    PendingAck(List<Class<? extends Message>> blacklist, String messageString) {
      // A blank toString makes post throw here, before anything is sent.
      this.messageString = Preconditions.nonBlank(messageString, "messageString");
      this.blacklist = Preconditions.nonNull(blacklist, "blacklist");
    }

    static PendingAck blacklist(List<Class<? extends Message>> blacklist, String messageString) {
      return new PendingAck(blacklist, messageString);
    }

    static PendingAck allowAll(String messageString) {
      return new PendingAck(Collections.emptyList(), messageString);
    }

    boolean ignore(Message message) {
      // Only the exact runtime class matches; subclasses of a blacklisted class are not dropped.
      return blacklist.contains(message.getClass());
    }

    public String getMessageString() {
      return messageString;
    }

    @Override public String toString() {
      return "PendingAck{"
          + "blacklist=" + blacklist
          + ", messageString='" + messageString + '\''
          + '}';
    }
  }
}
