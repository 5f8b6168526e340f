package com.squareup.squarewave;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Model for a Wav's accompanying properties file.
 *
 * Properties are written & read as:
 * <pre>
 * somePropertyName=someValue
 *
 * # Lines without '=' are skipped
 * someOtherPropertyName=Cool!
 * </pre>
 *
 * Keys and values are trimmed. No support for multi-line values (as allowed in
 * java.util.Properties)
 */
public final class WavProperties {

  /**
   * The first group is greedy, so the split is at the last '=': "a=b=c" gives key "a=b" and value
   * "c". Both sides need at least one character.
   */
  private static final Pattern propertyLine = Pattern.compile("^(.+)\\=(.+)$");

  private final Map<String, String> properties;

  public WavProperties(Map<String, String> properties) {
    this.properties = properties;
  }

  public static WavProperties fromWavFile(File wavFile) throws IOException {
    // Only a lowercase ".wav" suffix is replaced: "swipe.wav" becomes "swipe.properties".
    String propertiesFileName = wavFile.getName().replaceAll("\\.wav$", "\\.properties");
    File propertiesFile = new File(wavFile.getParentFile(), propertiesFileName);
    Map<String, String> properties = new HashMap<>();
    // A missing properties file gives an empty property set, not an error.
    if (propertiesFile.exists()) {
      BufferedReader reader = new BufferedReader(new FileReader(propertiesFile));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          Matcher propertyLineMatcher = propertyLine.matcher(line);
          if (propertyLineMatcher.find()) {
            // When a key repeats, the later line wins.
            properties.put(propertyLineMatcher.group(1).trim(), propertyLineMatcher.group(2).trim());
          }
        }
      } finally {
        reader.close();
      }
    }
    return new WavProperties(properties);
  }

  public String getProperty(String propertyKey) {
    // Returns null for an absent key.
    return properties.get(propertyKey);
  }

  /*
   * True for wavs recorded on a Nexus One.
   */
  public boolean usesO1IdealizeFilter() {
    // A missing model returns false, since equalsIgnoreCase(null) is false.
    return "Nexus One".equalsIgnoreCase(getProperty("model"));
  }
}
