/*
 * Each constant carries its path strings, the matching colours and the size of the viewport those
 * paths use; the colours are opaque ARGB ints.
 */
package c.allero.ui.myload;

/**
 * Glyph sets for AnimatedSvgView: SVG path strings in a width x height viewport, one colour per
 * glyph.
 */
public enum LoadStyle {
    /** Four dots in Google's blue, red, yellow and green. */
    GOOGLE(new String[]{
            dot(20), dot(60), dot(100), dot(140)
    }, new int[]{0xFF4285F4, 0xFFEA4335, 0xFFFBBC05, 0xFF34A853}, 160, 40);

    public final String[] glyphs;
    public final int[] colors;
    public final int width;
    public final int height;

    LoadStyle(String[] glyphs, int[] colors, int width, int height) {
        this.glyphs = glyphs;
        this.colors = colors;
        this.width = width;
        this.height = height;
    }

    /** A circle of radius 10 around (x, 20), from four cubic curves. */
    private static String dot(int x) {
        // Starts at the leftmost point and runs round through the top, right and bottom, with
        // control points 5.52 from each end, the usual four-cubic circle approximation; dot(20)
        // passes through (10,20), (20,10), (30,20) and (20,30).
        return "M" + (x - 10) + ",20 C" + (x - 10) + ",14.48 " + (x - 5.52) + ",10 " + x + ",10"
                + " C" + (x + 5.52) + ",10 " + (x + 10) + ",14.48 " + (x + 10) + ",20"
                + " C" + (x + 10) + ",25.52 " + (x + 5.52) + ",30 " + x + ",30"
                + " C" + (x - 5.52) + ",30 " + (x - 10) + ",25.52 " + (x - 10) + ",20 Z";
    }
}
