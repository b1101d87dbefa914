/*
 * Writes a FINEST-level log record when a context turns out to be null.
 */
package core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContextLog {

  public static final Logger LOGGER = Logger.getLogger(ContextLog.class.getName());

  /**
   * Logs at FINEST level that a context was null.
   */
  public static void logNullContext() {
      Level logLevel = Level.FINEST;
      // The level check skips building the AssertionError and its stack trace when FINEST logging
      // is off.
      if (LOGGER.isLoggable(logLevel)) {
          // The error is never thrown. It only carries the caller's stack trace into the record.
          Throwable throwable = new AssertionError();
          LOGGER.log(logLevel, "context is null", throwable);
      }
  }
}
