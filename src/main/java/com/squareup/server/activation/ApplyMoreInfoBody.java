package com.squareup.server.activation;

/** The further details sent when the server asks for more after an application. */
public class ApplyMoreInfoBody {
  /** The birth date, as the API writes dates. */
  public final String birth_date;
  /** The social security number digits the form asked for. */
  public final String ssn;

  public ApplyMoreInfoBody(String birth_date, String ssn) {
    this.birth_date = birth_date;
    this.ssn = ssn;
  }
}
