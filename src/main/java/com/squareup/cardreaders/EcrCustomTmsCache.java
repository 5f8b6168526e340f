package com.squareup.cardreaders;

/** Keeps the custom terminal-management settings the phone's own reader (ECR) starts with. */
public interface EcrCustomTmsCache {
  /** The settings kept, or null. */
  EcrCustomTms getEcrCustomTms();

  void setEcrCustomTms(EcrCustomTms ecrCustomTms);
}
