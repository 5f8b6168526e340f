package com.squareup.onboarding.flow

import com.squareup.protos.client.onboard.Output

/**
 * Holds the data of a backend submission.
 *
 * @property action the string key of a backend action.
 * @property outputs a list of outputs to be sent to the backend.
 * @property fromTimeout indicates if this submission was triggered by timeout or user generated
 * action.
 */
public class Submission(
  val action: String,
  val outputs: List<Output>,
  val fromTimeout: Boolean = false
)
