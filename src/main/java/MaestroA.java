/**
 * Numeric helpers shared by the state, the panels and the canvases.
 */
public class MaestroA {

  /**
   * Rounds value to the given number of decimal places, keeping its sign: 3.14159 and 3 give
   * 3.142.
   */
  public static double rounder(double value, int places) {
    double scale = Math.pow(10.0, places);
    return Math.round(value * scale) / scale;
  }

  /**
   * Maps v linearly from the range vmin..vmax onto pmin..pmax, e.g. metres onto pixels: 0 on
   * 0..600 from -0.1..0.1 gives 300.
   */
  public static double mapper(double v, double pmin, double pmax, double vmin, double vmax) {
    return pmin + (v - vmin) * (pmax - pmin) / (vmax - vmin);
  }
}
