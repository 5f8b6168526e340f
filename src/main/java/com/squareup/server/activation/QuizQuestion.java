package com.squareup.server.activation;

/** One identity question the server asks, with the answers to choose from. */
public class QuizQuestion {
  public final String id;
  public final String text;
  public final String[] answers;

  public QuizQuestion(String id, String text, String[] answers) {
    this.id = id;
    this.text = text;
    this.answers = answers;
  }
}
