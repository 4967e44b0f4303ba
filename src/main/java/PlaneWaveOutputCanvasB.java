import java.awt.Canvas;

/**
 * Second output canvas, stacked under PlaneWaveOutputCanvasA. The panel never adds the choice
 * that would show it, so it draws nothing.
 */
class PlaneWaveOutputCanvasB extends Canvas {

  // Define object to hold state:
  PlaneWave_State state;

  public PlaneWaveOutputCanvasB(PlaneWave_State st) {
    state = st;
  }
}
