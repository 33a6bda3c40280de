/*
 * Holds mutable retry settings, with delays defaulting to 100 ms initial and a 10,000 ms cap.
 */
package app.net.retry;

public final class BackoffPolicy {
   public int attempts;
   public double multiplier;
   public long initialDelayMs = 100L;
   public long maxDelayMs = 10_000L;
}
