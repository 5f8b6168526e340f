package com.squareup.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Suggests a correction for a likely misspelled email domain ("name@gmial.com" gives
 * "name@gmail.com"), from lists of popular mail domains and top level domains. With the world
 * enabled, the lists take in domains popular outside the US as well.
 */
public final class MailCheck {
  private static final List<String> DOMAINS = Arrays.asList("aol.com", "att.net", "comcast.net",
      "gmail.com", "googlemail.com", "hotmail.com", "icloud.com", "live.com", "mac.com", "me.com",
      "msn.com", "outlook.com", "sbcglobal.net", "verizon.net", "yahoo.com");

  private static final List<String> WORLD_DOMAINS = Arrays.asList("btinternet.com", "gmx.de",
      "hotmail.co.uk", "hotmail.fr", "live.co.uk", "orange.fr", "web.de", "yahoo.ca",
      "yahoo.co.jp", "yahoo.co.uk", "yahoo.com.au", "yahoo.fr");

  private static final List<String> TLDS =
      Arrays.asList("com", "net", "org", "edu", "gov", "info", "biz", "us");

  private static final List<String> WORLD_TLDS = Arrays.asList("ca", "co.uk", "uk", "au", "com.au",
      "jp", "co.jp", "fr", "de", "es", "ie", "nz", "co.nz");

  /** The greatest edit distance at which a known domain is still suggested. */
  private static final int DOMAIN_THRESHOLD = 2;

  /** The greatest edit distance at which a known top level domain is still suggested. */
  private static final int TLD_THRESHOLD = 1;

  private MailCheck() {
    throw new AssertionError();
  }

  /** Whether {@code email}'s domain has a dot followed by a top level domain of two letters or more. */
  public static boolean containsTld(String email, boolean worldEnabled) {
    String domain = domainOf(email);
    if (domain == null) return false;
    int dot = domain.lastIndexOf('.');
    return dot > 0 && domain.length() - dot - 1 >= 2;
  }

  /** The corrected email, or null when the domain is known or nothing known is close to it. */
  public static String check(String email, boolean worldEnabled) {
    String domain = domainOf(email);
    if (domain == null) return null;
    String local = email.trim().substring(0, email.trim().lastIndexOf('@'));
    if (local.isEmpty()) return null;

    String closestDomain = closest(domain, DOMAINS, worldEnabled ? WORLD_DOMAINS : null,
        DOMAIN_THRESHOLD);
    if (closestDomain != null) {
      return closestDomain.equals(domain) ? null : local + "@" + closestDomain;
    }

    int dot = domain.indexOf('.');
    if (dot <= 0) return null;
    String tld = domain.substring(dot + 1);
    String closestTld = closest(tld, TLDS, worldEnabled ? WORLD_TLDS : null, TLD_THRESHOLD);
    if (closestTld == null || closestTld.equals(tld)) return null;
    return local + "@" + domain.substring(0, dot + 1) + closestTld;
  }

  private static String domainOf(String email) {
    if (email == null) return null;
    String trimmed = email.trim();
    int at = trimmed.lastIndexOf('@');
    if (at < 0 || at == trimmed.length() - 1) return null;
    return trimmed.substring(at + 1).toLowerCase(Locale.US);
  }

  private static String closest(String value, List<String> known, List<String> moreKnown,
      int threshold) {
    String best = null;
    int bestDistance = Integer.MAX_VALUE;
    for (List<String> list : Arrays.asList(known, moreKnown)) {
      if (list == null) continue;
      for (String candidate : list) {
        int distance = distance(value, candidate);
        if (distance < bestDistance) {
          bestDistance = distance;
          best = candidate;
        }
      }
    }
    return bestDistance <= threshold ? best : null;
  }

  /** The Levenshtein distance: the fewest insertions, deletions and substitutions from a to b. */
  private static int distance(String a, String b) {
    int[] previous = new int[b.length() + 1];
    int[] current = new int[b.length() + 1];
    for (int j = 0; j <= b.length(); j++) previous[j] = j;
    for (int i = 1; i <= a.length(); i++) {
      current[0] = i;
      for (int j = 1; j <= b.length(); j++) {
        int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
        current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1),
            previous[j - 1] + cost);
      }
      int[] swap = previous;
      previous = current;
      current = swap;
    }
    return previous[b.length()];
  }
}
