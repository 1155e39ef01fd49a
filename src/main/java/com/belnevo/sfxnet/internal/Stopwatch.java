/*
 * Measures elapsed time with System.nanoTime, adding up nanoseconds across start/stop pairs in
 * elapsedTicks and adding the live interval while running. Readings divide that total into
 * milliseconds or 100-nanosecond ticks and truncate. For example, 2,500,000 ns reads as 2 ms and
 * 25,000 ticks, and getElapsed wraps the tick count in a TimeSpan.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class Stopwatch extends com.belnevo.sfxnet.System.Object {
  private boolean running = false;
  private long startTimestamp = 0;
  private long elapsedTicks = 0;
  private static final long serialVersionUID = 1547806824L;

  public static Stopwatch startNew() {
    Stopwatch stopwatch = new Stopwatch();
    stopwatch.start();
    return stopwatch;
  }

  public TimeSpan getElapsed() {
    return new TimeSpan(getElapsedTicks());
  }

  public long getElapsedMilliseconds() {
    return ((running) ? ((System.nanoTime() - startTimestamp + elapsedTicks) / 1000000) : (elapsedTicks / 1000000));
  }

  public long getElapsedTicks() {
    return ((running) ? ((System.nanoTime() - startTimestamp + elapsedTicks) / 100) : (elapsedTicks / 100));
  }

  public boolean isRunning() {
    return running;
  }

  public void reset() {
    running = false;
    startTimestamp = 0;
    elapsedTicks = 0;
  }

  /**
   * A second start while running is ignored, so the current interval's base is not moved.
   */
  public void start() {
    if ( running ) {
      return;
    }

    startTimestamp = System.nanoTime();
    running  = true;
  }

  public void stop() {
    if ( !running ) {
      return;
    }

    elapsedTicks += (System.nanoTime() - startTimestamp);
    running = false;
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
