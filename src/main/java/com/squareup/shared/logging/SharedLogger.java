package com.squareup.shared.logging;

/**
 * Logging of the shared code. The host installs its logger through {@link Logger#installLogger};
 * until then messages are dropped.
 */
public interface SharedLogger {
  void debug(String message);

  void warn(String message);

  void error(Throwable t, String message);

  void remoteLog(Throwable t, String message);

  void startMetric(String key);

  void endMetric(String key);

  /**
   * The installed logger, reached statically by the shared code. Messages are formatted with
   * {@link String#format} before they are handed on.
   */
  final class Logger {
    private static volatile SharedLogger logger;

    private Logger() {
    }

    public static void installLogger(SharedLogger sharedLogger) {
      logger = sharedLogger;
    }

    public static void debug(String format, Object... args) {
      SharedLogger current = logger;
      if (current != null) {
        current.debug(args.length == 0 ? format : String.format(format, args));
      }
    }

    public static void warn(String format, Object... args) {
      SharedLogger current = logger;
      if (current != null) {
        current.warn(args.length == 0 ? format : String.format(format, args));
      }
    }

    public static void error(Throwable t, String message) {
      SharedLogger current = logger;
      if (current != null) {
        current.error(t, message);
      }
    }
  }
}
