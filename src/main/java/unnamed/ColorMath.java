/*
 * Static helpers for packed ARGB ints: alpha-compositing one color over another, converting CIE
 * XYZ to gamma-encoded sRGB, clamping a channel to 0..255 and replacing alpha. blendArgb computes
 * the combined alpha first and passes it to blendChannel for each of red, green and blue.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {

    public static int blendArgb(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Combined alpha follows the "over" rule on 0..255 values; e.g. fg alpha 128 over bg alpha
        // 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        int r = blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha, int a) {
        // Zero combined alpha means both inputs are fully transparent; returning 0 avoids dividing
        // by zero below.
        if (a == 0) return 0;
        // Each channel is weighted by its alpha, and dividing by 255*a brings the result back to
        // 0..255; e.g. an opaque foreground (fgAlpha 255, a 255) gives 255*fg*255/(255*255) = fg.
        return (255 * fg * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) / (255 * a);
    }

    public static final ThreadLocal threadLocalCache = new ThreadLocal();

    // XYZ (scaled 0..100) to sRGB with gamma correction
    public static int xyzToRgb(double x, double y, double z) {
        double x3;
        double n = -1.5372 * y;
        double n2 = x3 = 3.2406 * x + n + -0.4986 * z;
        double d2 = n2 / 100.0;
        x3 = -0.9689 * x + 1.8758 * y + 0.0415 * z;
        double d3 = x3 / 100.0;
        x3 = 0.0557 * x + -0.204 * y + 1.057 * z;
        double d4 = x3 / 100.0;
        // Values above 0.0031308 use the sRGB power curve; smaller ones use the linear segment
        // with slope 12.92. The same rule is repeated for each of the three channels.
        if (d2 > 0.0031308) {
            d2 = 1.055 * Math.pow(d2, 1.0 / 2.4) - 0.055;
        } else {
            d2 *= 12.92;
        }
        if (d3 > 0.0031308) {
            d3 = 1.055 * Math.pow(d3, 1.0 / 2.4) - 0.055;
        } else {
            d3 *= 12.92;
        }
        if (d4 > 0.0031308) {
            d4 = 1.055 * Math.pow(d4, 1.0 / 2.4) - 0.055;
        } else {
            d4 *= 12.92;
        }
        // Out-of-gamut XYZ can round outside 0..255, so each channel is clamped before packing.
        int n3 = clampChannel((int)Math.round(d2 * 255.0));
        int n4 = clampChannel((int)Math.round(d3 * 255.0));
        return Color.rgb(n3, n4, clampChannel((int)Math.round(d4 * 255.0)));
    }

    public static int clampChannel(int point) {
        if (point < 0) {
            return 0;
        }
        return Math.min(point, 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0) throw new IllegalArgumentException("alpha must be between 0 and 255.");
        if (alpha > 255) throw new IllegalArgumentException("alpha must be between 0 and 255.");
        // Keeps the low 24 RGB bits and puts alpha in the top byte; e.g. alpha 0x80 on 0xFF112233
        // gives 0x80112233.
        return color & 0xFFFFFF | alpha << 24;
    }
}
