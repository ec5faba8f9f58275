/*
 * Shared helpers restore the static defaults, paint a panel off-screen and count matching pixels;
 * the frame tests also use them. The test checks that the default settings paint a green-only
 * picture on black.
 */
package Screensaver;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.Test;

public class MyJPanelTest {
    /**
     * Only green starts at a non-zero mode, so the default palette is green.
     */
    static void reset() {
        MyJPanel.count = 300;
        MyJPanel.MaxArcSize = 15;
        MyJPanel.redMode = 0;
        MyJPanel.greenMode = 1;
        MyJPanel.blueMode = 0;
        MyJPanel.showText = false;
        MyJPanel.transform = false;
        MyJPanel.speed = 1;
    }

    static BufferedImage paint(MyJPanel panel) {
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.createGraphics();
        // A white background first means the black pixel later found at the corner must have been
        // painted by the panel.
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        panel.paint(g);
        g.dispose();
        return image;
    }

    static long pixels(BufferedImage image, IntPredicate test) {
        int w = image.getWidth(), h = image.getHeight();
        // Masking off the alpha byte lets predicates compare plain 0xRRGGBB values.
        return Arrays.stream(image.getRGB(0, 0, w, h, null, 0, w)).map(rgb -> rgb & 0xFFFFFF).filter(test).count();
    }

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void paintsAGreenSpiralOnBlack() {
        MyJPanel panel = new MyJPanel();
        panel.setSize(200, 200);
        BufferedImage image = paint(panel);
        assertEquals(0, image.getRGB(0, 0) & 0xFFFFFF);
        assertTrue((image.getRGB(100, 100) >> 8 & 0xFF) > 200);
        // Mask 0xFF00FF keeps the red and blue bytes, so a zero count means no pixel holds any red
        // or blue.
        assertEquals(0, pixels(image, rgb -> (rgb & 0xFF00FF) != 0));
    }
}
