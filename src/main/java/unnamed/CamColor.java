/*
 * Converts between ARGB colors and CAM16 appearance values with their CAM16-UCS coordinates. a
 * runs the full forward model from a color, and fromJch starts from a given J, chroma and hue;
 * both produce an immutable CamColor of hue, chroma, J, J*, a* and b*. The instance method c runs
 * the model backwards from hue, chroma and J and hands the resulting XYZ to pt.a. a and fromJch
 * read the static ot2.k, while c uses the ot2 passed in.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {
  public final float a;
  public final float b;
  public final float c;
  public final float d;
  public final float e;
  public final float f;




  /**
   * Each channel passes through ht2.O, the ht2.d and ht2.a_2 matrices and per-channel env.g
   * scaling. It is then compressed as 400·F/(F+27.13) with F = (env.h·|x|/100)^0.42, keeping the
   * channel's original sign.
   */
  public static CamColor a(int argb) {
    ot2 env = ot2.k;
    float redL = ht2.O(Color.red(argb));
    float greenL = ht2.O(Color.green(argb));
    float blueL = ht2.O(Color.blue(argb));
    float[][] srgbToXyz = ht2.d;
    float x = srgbToXyz[0][0] * redL + srgbToXyz[0][1] * greenL + srgbToXyz[0][2] * blueL;
    float y = srgbToXyz[1][0] * redL + srgbToXyz[1][1] * greenL + srgbToXyz[1][2] * blueL;
    float z = redL * srgbToXyz[2][0] + greenL * srgbToXyz[2][1] + blueL * srgbToXyz[2][2];
    float[][] xyzToCam16Rgb = ht2.a_2;
    float rC = x * xyzToCam16Rgb[0][0] + y * xyzToCam16Rgb[0][1] + z * xyzToCam16Rgb[0][2];
    float gC = x * xyzToCam16Rgb[1][0] + y * xyzToCam16Rgb[1][1] + z * xyzToCam16Rgb[1][2];
    float bC = x * xyzToCam16Rgb[2][0] + y * xyzToCam16Rgb[2][1] + z * xyzToCam16Rgb[2][2];
    float rD = env.g[0] * rC;
    float gD = env.g[1] * gC;
    float bD = env.g[2] * bC;
    float rAF = (float) Math.pow(env.h * Math.abs(rD) / 100.0, 0.42);
    float gAF = (float) Math.pow(env.h * Math.abs(gD) / 100.0, 0.42);
    float bAF = (float) Math.pow(env.h * Math.abs(bD) / 100.0, 0.42);
    float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
    float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
    float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
    float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
    float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
    float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
    // atan2 yields degrees in (-180, 180], so negatives are shifted up one turn; for example -90
    // becomes 270, keeping hue in [0, 360).
    float atanDegrees = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
    float hue =
        atanDegrees < 0
            ? atanDegrees + 360.0f
            : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
    float hueRadians = hue * 3.1415927f / 180.0f;
    float ac = p2 * env.b;
    float j = (float) Math.pow(ac / env.a, env.d * env.j) * 100.0f;
    Math.sqrt(j / 100.0f);
    // Hues below 20.14 are moved up one turn before the eccentricity term, so hue 10 is evaluated
    // as 370.
    float huePrime = (hue < 20.14) ? hue + 360 : hue;
    float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
    float p1 = 50000.0f / 13.0f * eHue * env.e * env.c;
    float t =
        p1
            * (float) Math.sqrt(a * a + b * b)
            / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, env.f), 0.73) * (float) Math.pow(t, 0.9);
    float c = alpha * (float) (Math.sqrt(j / 100.0));
    float m = env.i * c;
    Math.sqrt((alpha * env.d) / (env.a + 4.0f));
    // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228·M)/0.0228; a* and b* then place M* at the hue
    // angle.
    float mstar = (float) Math.log(m * 0.0228f + 1.0f) * 43.85965f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    // J* = 1.7·J/(1 + 0.007·J); for J = 50 that is 85/1.35 ≈ 62.96.
    return new CamColor(hue, c, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);

  }
  /**
   * Derives only M, M*, a*, b* and J*, so the stored hue, chroma and J are the inputs unchanged; M
   * scales chroma by ot2.k's i field.
   */
  public static CamColor fromJch(float j, float chroma, float hue) {
    ot2 env = ot2.k;
    float envC = env.d;
    double jRatio = j / 100.0;
    Math.sqrt(jRatio);
    float m = env.i * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(jRatio) * env.d / (env.a + 4.0f));
    float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
    double hueRadians = 3.1415927f * hue / 180.0f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new CamColor(
        hue,
        chroma,
        j,
        1.7f * j / (0.007f * j + 1.0f),
        astar,
        bstar
    );
  }

  public int c(ot2 env) {
    // A J of zero would divide by sqrt(0), so either zero short-circuits to alpha 0, which makes t
    // and gamma zero as well.
    float alpha = (this.b == 0.0 || this.c == 0.0) ? 0.0f : this.b / (float) Math.sqrt(this.c / 100.0);

    float t =
        (float)
            Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, env.f), 0.73), 1.0 / 0.9);
    float hRad = this.a * 3.1415927f / 180.0f;

    float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
    float ac = env.a * (float) Math.pow(this.c / 100.0, 1.0 / env.d / env.j);
    float p1 = 50000.0f / 13.0f * eHue * env.e * env.c;
    float p2 = ac / env.b;

    float hSin = (float) Math.sin(hRad);
    float hCos = (float) Math.cos(hRad);

    float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
    float a = gamma * hCos;
    float b = gamma * hSin;
    float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
    float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
    float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

    // When |rA| exceeds 400 the denominator turns negative, and max clamps the base to 0 so pow
    // never gets a negative input; green and blue work the same way.
    float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
    float rC = Math.signum(rA) * (100.0f / env.h) * (float) Math.pow(rCBase, 1.0 / 0.42);
    float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
    float gC = Math.signum(gA) * (100.0f / env.h) * (float) Math.pow(gCBase, 1.0 / 0.42);
    float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
    float bC = Math.signum(bA) * (100.0f / env.h) * (float) Math.pow(bCBase, 1.0 / 0.42);
    float rF = rC / env.g[0];
    float gF = gC / env.g[1];
    float bF = bC / env.g[2];

    float[][] cam16RgbToXyz = ht2.b;
    float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
    float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
    float z = rF * cam16RgbToXyz[2][0] + gF * cam16RgbToXyz[2][1] + bF * cam16RgbToXyz[2][2];

    return pt.a(x, y, z);

  }

  public CamColor(float hue, float chroma, float j, float jstar, float astar, float bstar) {
    this.a = hue;
    this.b = chroma;
    this.c = j;
    this.d = jstar;
    this.e = astar;
    this.f = bstar;

  }

}
