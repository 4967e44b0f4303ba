import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The rules of the simulation that the window's jobs rest on. */
class PlaneWaveStateTest {

  /** An electron at the origin, as the window starts it, with these fields. */
  static PlaneWave_State electron(double Ex, double Ey, double Hz) {
    PlaneWave_State s = new PlaneWave_State();
    s.Ex = Ex;
    s.Ey = Ey;
    s.Hz = Hz;
    s.ignition();
    return s;
  }

  @Test
  void ignitionSuggestsATimeStepAndSplitsIt() {
    PlaneWave_State s = electron(1, 1, 1);
    assertEquals(2.139, s.mantissa);
    assertEquals(-9, s.exponent);
    // Without a magnetic field the step is the time to cross 1 mm at the highest speed.
    s = electron(1, 1, 0);
    assertEquals(0.001 / s.velocityMax, s.dt_suggested);
    assertEquals(MaestroA.rounder(s.dt_suggested * 1e9, 3), s.mantissa);
    assertEquals(-9, s.exponent);
    // Without an electric field it is the magnetic estimate.
    s = electron(0, 0, 1);
    assertEquals(0.5 / s.velocityMax * 0.01, s.dt_suggested);
  }

  @Test
  void oneStepInAnElectricFieldAloneIsUniformAcceleration() {
    PlaneWave_State s = electron(1, 0, 0);
    double a = s.charge_value / s.mass_value;
    s.increment();
    assertEquals(1e5 + a * s.dt, s.vx, 1e-6);
    assertEquals(1e5, s.vy, 1e-6);
    // The position advances with a 0.35 / 0.65 blend of the old and new velocity, not the mean,
    // which puts it 0.15 a dt^2 from the exact result.
    double adt2 = Math.abs(a * s.dt * s.dt);
    assertEquals(1e5 * s.dt + 0.5 * a * s.dt * s.dt, s.xpos, 0.16 * adt2);
    assertEquals(1e5 * s.dt, s.ypos, 1e-15);
  }

  @Test
  void aWallHitReversesTheVelocityAndLeavesTheParticleOnTheWall() {
    PlaneWave_State s = electron(1, 0, 0);
    s.xpos = 0.0995;
    s.vx_0 = 10;
    s.ignition();
    s.increment();
    assertEquals(s.xmax, s.xpos);
    assertTrue(s.vx < -9e5);
    assertTrue(s.vy > 0);
    // With Hz alone the magnetic force on the electron (uy > 0) points to -x: it slows the way to
    // the right wall, so contact comes after d/ux, and speeds the way to the left wall.
    s = electron(0, 0, 5);
    s.xpos = 0.0995;
    s.vx_0 = 10;
    s.ignition();
    s.increment();
    assertTrue(s.tempo > 0.0005 / 1e6);
    s = electron(0, 0, 5);
    s.xpos = -0.0995;
    s.vx_0 = -10;
    s.ignition();
    s.increment();
    assertTrue(s.tempo < 0.0005 / 1e6);
  }

  @Test
  void aNeutronGoesStraight() {
    PlaneWave_State s = electron(1, 1, 1);
    s.particle = 3;
    s.ignition();
    for (int i = 0; i < 100; i++) s.increment();
    assertEquals(1e5, s.vx, 1e-9);
    assertEquals(1e5, s.vy, 1e-9);
    assertEquals(100 * 1e5 * s.dt, s.xpos, 1e-12);
    assertEquals(s.xpos, s.ypos, 1e-15);
  }
}
