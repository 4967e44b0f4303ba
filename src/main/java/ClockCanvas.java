import java.awt.Canvas;

/**
 * Counts the run's steps from start to finish by delta, wrapping back to start once it passes
 * finish. StartStopClock never adds it to its panel, so it paints nothing.
 */
public class ClockCanvas extends Canvas {

  private int start, finish, delta, count;
  private int SleepTime;
  private boolean IsPaused;

  /** Sets the range and the step, and puts the count at start. */
  public synchronized void setStatus(int CL_START, int CL_FINISH, int CL_DELTA) {
    start = CL_START;
    finish = CL_FINISH;
    delta = CL_DELTA;
    count = start;
  }

  /** Moves the count on by delta, back to start once it passes finish, unless paused. */
  public synchronized void increment() {
    if (IsPaused) return;
    count += delta;
    if (count > finish) count = start;
  }

  public synchronized void reset() {
    count = start;
  }

  public synchronized void pause(boolean arg) {
    IsPaused = arg;
  }

  public synchronized void start() {
    IsPaused = false;
  }

  public synchronized void setSleepTime(int SleepTime) {
    this.SleepTime = SleepTime;
  }
}
