import java.awt.Canvas;

/**
 * Holds the run's current and total time, which ChargeMotion copies in from the state.
 * ChargeMotion never adds it to the window, so it draws nothing.
 */
public class Timer extends Canvas {

  public int CurrentTime, TotalTime;
}
