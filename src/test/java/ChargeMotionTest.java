/*
 * Drives a ChargeMotion window through the event queue with the events that clicks, drags and
 * slides send, then checks the shared PlaneWave_State, the controls and the canvas. Each test gets
 * a fresh window from build, which finds the panels and canvas among the frame's direct children
 * and takes the state from the input panel. Every event goes through send, which waits for
 * dispatch to finish, so a check made straight after sees its effect. Runs that advance in time
 * are checked by polling with waitFor instead.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each job of the window, sending the events that a user's clicks and slides send. */
class ChargeMotionTest {

  ChargeMotion frame;
  InputPanel input;
  StartStopClock clock;
  ForcePanel force;
  PlaneWaveCanvas canvas;
  PlaneWave_State state;

  @BeforeEach
  void build() throws Exception {
    // The window is built on the event thread, and findParts runs only after invokeAndWait
    // returns, so frame is already set.
    EventQueue.invokeAndWait(() -> frame = new ChargeMotion());
    findParts(frame);
  }

  /**
   * Setting frame here lets the main test point every later lookup at the window that main opened.
   */
  void findParts(ChargeMotion f) {
    frame = f;
    input = part(InputPanel.class);
    clock = part(StartStopClock.class);
    force = part(ForcePanel.class);
    canvas = part(PlaneWaveCanvas.class);
    state = input.state;
  }

  @AfterEach
  void close() {
    // The run flag is cleared before dispose so that the next test starts with the flag off.
    frame.IsTronRunning = false;
    frame.dispose();
  }

  <T> T part(Class<T> type) {
    // Only the frame's direct components are searched, and the first match wins; a part nested
    // inside a panel gives null.
    for (Component c : frame.getComponents()) if (type.isInstance(c)) return type.cast(c);
    return null;
  }

  static void send(Component c, AWTEvent e) throws Exception {
    // invokeAndWait returns once the listeners have run. An exception from a listener surfaces as
    // InvocationTargetException and fails the test.
    EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
  }

  static void press(Button b) throws Exception {
    send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  static void mouse(Component c, int id, int x, int y) throws Exception {
    send(c, new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false));
  }

  static void click(Component c) throws Exception {
    mouse(c, MouseEvent.MOUSE_CLICKED, 5, 5);
  }

  static void slide(Scrollbar s, int value) throws Exception {
    // The bar is moved before the event goes out, so a listener that reads getValue sees the new
    // position.
    s.setValue(value);
    send(s, new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                AdjustmentEvent.TRACK, value));
  }

  static void check(Checkbox c, boolean on) throws Exception {
    c.setState(on);
    send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c,
                          on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    // The deadline is 15 s. A condition that is already true returns before any sleep; on timeout
    // the assertion fails with "timed out".
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(5);
    }
  }

  /** No pause between steps and a step of 9.9 x 10^-9 s. */
  void fast() throws Exception {
    slide(input.slider1, 1000);
    // With s1 = 89 and s2 = 12 the step is (1 + 8.9) x 10^(12 - 21) = 9.9 x 10^-9 s.
    slide(input.sliderTime1, 89);
    slide(input.sliderTime2, 12);
  }

  /** STOP, then a pause so that a step already under way ends before the test goes on. */
  void stop() throws Exception {
    click(clock.button2);
    Thread.sleep(50);
  }

  void startRun() throws Exception {
    fast();
    click(clock.button1);
    // A tempo above zero shows that at least one step has run.
    waitFor(() -> state.tempo > 0);
  }

  @Test
  void mainOpensTheWindowWithTheInstructionsShowing() throws Exception {
    frame.dispose();
    ChargeMotion.main(new String[0]);
    Frame[] frames = Frame.getFrames();
    // The window from build is disposed first, and the last frame in Frame.getFrames is taken as
    // the one main created.
    findParts((ChargeMotion) frames[frames.length - 1]);
    assertTrue(frame.isVisible());
    for (Class<?> type : new Class<?>[] {InputPanel.class, StartStopClock.class, ForcePanel.class,
        PlaneWaveCanvas.class, PlaneWaveOutputPanel.class, TitlePanel.class}) {
      assertNotNull(part(type), type.getName());
    }
    assertTrue(part(Instructions.class).isVisible());
  }

  @Test
  void closeHidesTheInstructionsAndTheButtonShowsThemAgain() throws Exception {
    Instructions page = part(Instructions.class);
    press(page.closeIt);
    assertFalse(page.isVisible());
    press(input.about);
    assertTrue(page.isVisible());
  }

  @Test
  void clickDragAndSlidersSetTheStartPoint() throws Exception {
    // Clicking at (450, 300) puts the start at (0.05, 0). The position sliders read 10000 at 0 and
    // 1e5 per metre, which gives 15000 and 10000 here; 12000 and 5000 below give 0.02 and -0.05.
    mouse(canvas, MouseEvent.MOUSE_CLICKED, 450, 300);
    assertEquals(0.05, state.xpos_0, 1e-12);
    assertEquals(0.0, state.ypos_0, 1e-12);
    assertEquals(0.05, state.xpos, 1e-12);
    assertEquals(15000, input.sliderx0.getValue());
    assertEquals(10000, input.slidery0.getValue());
    // A drag moves the start point as a click does: (150, 450) gives (-0.05, 0.05).
    mouse(canvas, MouseEvent.MOUSE_DRAGGED, 150, 450);
    assertEquals(-0.05, state.xpos_0, 1e-12);
    assertEquals(0.05, state.ypos_0, 1e-12);
    slide(input.sliderx0, 12000);
    slide(input.slidery0, 5000);
    assertEquals(0.02, state.xpos_0, 1e-12);
    assertEquals(-0.05, state.ypos_0, 1e-12);
    assertEquals(0.02, state.xpos, 1e-12);
    assertEquals(-0.05, state.ypos, 1e-12);
  }

  @Test
  void velocitySlidersSetTheInitialVelocityAndSpeed() throws Exception {
    // The velocity sliders read 10000 at 0 with 1000 per unit, so 12000 gives 2 and 7000 gives -3.
    // The speed is then sqrt(4 + 9) x 1e5.
    slide(input.slidervx0, 12000);
    slide(input.slidervy0, 7000);
    assertEquals(2.0, state.vx_0, 1e-12);
    assertEquals(-3.0, state.vy_0, 1e-12);
    assertEquals(Math.sqrt(13) * 1e5, state.velocity, 1e-6);
  }

  @Test
  void fieldSlidersAndStepButtonsSetTheFieldsAndTheRecommendedStep() throws Exception {
    // The mantissa is saved so the test can show that changing a field recomputes the suggested
    // step.
    double mantissa = state.mantissa;
    // The field sliders read 500 at 0 with 100 per unit: 800 gives 3, 200 gives -3 and 300 gives
    // -2.
    slide(input.sliderEx, 800);
    assertEquals(3.0, state.Ex, 1e-12);
    assertNotEquals(mantissa, state.mantissa);
    assertEquals(state.dt_suggested, state.mantissa * Math.pow(10, state.exponent),
                 1e-3 * state.dt_suggested);
    assertStepShown();
    slide(input.sliderEy, 200);
    slide(input.sliderHz, 300);
    assertEquals(-3.0, state.Ey, 1e-12);
    assertEquals(-2.0, state.Hz, 1e-12);
    // Each step button nudges its field by 0.01: Ex up, Ey down and Hz up.
    press(input.b2b);
    press(input.b3a);
    press(input.b4b);
    assertEquals(3.01, state.Ex, 1e-12);
    assertEquals(-3.01, state.Ey, 1e-12);
    assertEquals(-1.99, state.Hz, 1e-12);
    assertEquals(state.dt_suggested, state.mantissa * Math.pow(10, state.exponent),
                 1e-3 * state.dt_suggested);
    assertStepShown();
  }

  /** The step in use is the one the time sliders show, (1 + 0.1 s1) x 10^-(21 - s2). */
  void assertStepShown() {
    double shown = (1 + 0.1 * input.sliderTime1.getValue())
                   * Math.pow(10, input.sliderTime2.getValue() - 21);
    assertEquals(shown, state.dt, 1e-9 * shown);
    assertTrue(state.dt <= state.dt_suggested);
  }

  @Test
  void timeSlidersSetTheTimeStep() throws Exception {
    // (1 + 0.5) x 10^(12 - 21) = 1.5 x 10^-9 s.
    slide(input.sliderTime1, 5);
    slide(input.sliderTime2, 12);
    assertEquals(1.5e-9, state.dt, 1e-21);
  }

  @Test
  void closedBoundaryKeepsTheParticleInsideAndOpenLetsItOut() throws Exception {
    startRun();
    waitFor(() -> {
      // While the box is closed, every poll during the first 3 microseconds of simulated time
      // checks that the particle is inside it.
      assertTrue(Math.abs(state.xpos) <= state.xmax && Math.abs(state.ypos) <= state.ymax);
      return state.tempo > 3e-6;
    });
    stop();
    click(clock.button3);
    check(input.c_open, true);
    click(clock.button1);
    // Once the boundary is open, the test waits for the particle to go past twice the box. A tempo
    // unchanged 200 ms later shows that the run has stopped by itself.
    waitFor(() -> Math.abs(state.xpos) > 2 * state.xmax || Math.abs(state.ypos) > 2 * state.ymax);
    double tempo = state.tempo;
    Thread.sleep(200);
    assertEquals(tempo, state.tempo);
  }

  @Test
  void scaleChoicesSetThePlottedRangeAndCentreTheParticle() throws Exception {
    // For the choices c2, c3 and c1 the ranges are 1, 10 and 0.1. Each pass first clicks the
    // particle away from the origin, so the recentring check is meaningful.
    Checkbox[] choices = {force.c2, force.c3, force.c1};
    double[] ranges = {1, 10, 0.1};
    for (int i = 0; i < choices.length; i++) {
      mouse(canvas, MouseEvent.MOUSE_CLICKED, 100, 500);
      check(choices[i], true);
      assertEquals(ranges[i], state.xmax);
      assertEquals(-ranges[i], state.ymin);
      assertEquals(ranges[i], canvas.xnewmax);
      assertEquals(0.0, state.xpos_0);
      assertEquals(0.0, state.ypos);
    }
  }

  @Test
  void showTraceDisablesShowFieldsUntilItIsTurnedOff() throws Exception {
    check(input.c_trace, true);
    assertFalse(input.c_field.isEnabled());
    check(input.c_trace, false);
    assertTrue(input.c_field.isEnabled());
  }

  @Test
  void speedSliderSetsThePauseBetweenSteps() throws Exception {
    slide(input.slider1, 800);
    assertEquals(200, state.SleepTime);
    assertEquals(200, frame.SleepTime);
  }

  @Test
  void startAdvancesTimeMovesTheParticleAndLocksTheInputs() throws Exception {
    startRun();
    waitFor(() -> state.xpos != 0 && state.ypos != 0);
    assertFalse(input.sliderx0.isEnabled());
    assertFalse(input.sliderEx.isEnabled());
    assertFalse(input.sliderTime1.isEnabled());
    assertFalse(force.c2.isEnabled());
  }

  @Test
  void stopHaltsTheTime() throws Exception {
    startRun();
    stop();
    double tempo = state.tempo;
    Thread.sleep(200);
    assertEquals(tempo, state.tempo);
  }

  @Test
  void resetReturnsToTheStartAndUnlocksTheInputs() throws Exception {
    // Because the start is set off the origin, the checks after reset show that reset returns to
    // the chosen start and not to (0, 0).
    mouse(canvas, MouseEvent.MOUSE_CLICKED, 450, 300);
    startRun();
    waitFor(() -> state.xpos != 0.05);
    stop();
    click(clock.button3);
    assertEquals(0.0, state.tempo);
    assertEquals(0.05, state.xpos);
    assertEquals(0.0, state.ypos);
    assertTrue(input.sliderx0.isEnabled());
    assertTrue(force.c2.isEnabled());
  }
}
