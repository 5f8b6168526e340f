package com.squareup.server.activation;

import com.squareup.server.SimpleResponse;

/** The web page where the account's activation can be finished. */
public class ActivationUrl extends SimpleResponse {
  public final String activation_url;

  public ActivationUrl(boolean success, String activation_url) {
    super(success);
    this.activation_url = activation_url;
  }
}
