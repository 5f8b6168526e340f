/*
 * Wraps a processor activation status: the base response fields, the activation state, a retry
 * flag and any quiz questions. The state is stored as its raw JSON string and parsed into the
 * State enum only when getState is called. That means a value the client does not know still
 * round-trips through getRawState instead of failing.
 */
package com.squareup.server.activation;

import com.squareup.server.SimpleResponse;

public class ActivationStatus extends SimpleResponse {

  /** Possible states for processor activation. */
  public enum State {
    NO_APPLICATION("no_application"),
    MORE_INFORMATION_REQUESTED("more_information_requested"),
    CONFIRMATION_REQUESTED("confirmation_requested"),
    PENDING("pending"),
    UNDERWRITING_ERROR("underwriting_error"),
    QUIZ_TIMED_OUT("quiz_timed_out"),
    APPROVED("approved"),
    DECLINED("declined"),

    // You can parse any jsonString without worrying it will throw an exception,
    // you'll get this state back.
    UNRECOGNIZED("<unrecognized>");

    private final String jsonString;

    State(String jsonString) {
      this.jsonString = jsonString;
    }

    public String getJsonString() {
      return jsonString;
    }

    /**
     * Does a linear scan of all constants. A null or unknown string matches none of them and gives
     * UNRECOGNIZED, because String.equals(null) is false.
     */
    private static State fromJsonString(String s) {
      for (State state : State.values()) {
        if (state.jsonString.equals(s)) {
          return state;
        }
      }
      return UNRECOGNIZED;
    }
  }

  /** @see #getState() */
  private final String state;

  private final QuizQuestion[] questions;
  private final boolean retryable;

  public ActivationStatus(boolean success, String summary, String title, State state,
      boolean retryable, QuizQuestion[] questions) {
    super(success, summary, title);
    this.retryable = retryable;
    this.questions = questions;
    // A null state throws NullPointerException here, because the enum is turned into its JSON
    // string at construction.
    this.state = state.getJsonString();
  }

  /** Returns the current state of activation. */
  public State getState() {
    // The stored string is parsed again on every call. For example, "pending" gives PENDING and
    // "suspended" gives UNRECOGNIZED.
    return State.fromJsonString(state);
  }
  /**
   * Returns the stored string unchanged, even when getState would report UNRECOGNIZED.
   */
  public String getRawState() {
    return state;
  }

  public QuizQuestion[] getQuestions() {
    return questions;
  }

  public boolean isRetryable() {
    return retryable;
  }

}
