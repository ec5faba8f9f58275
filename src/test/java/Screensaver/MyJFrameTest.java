/*
 * Drives the frame's key handling by calling its first key listener directly, then checks the
 * static settings on MyJPanel and, for visible effects, the pixels of an off-screen paint. The
 * settings are static and shared by every test, so each test restores the defaults before building
 * its own frame and disposes that frame afterwards. assertSteps is the common check for the paired
 * keys that raise and lower a bounded value.
 */
package Screensaver;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.function.IntSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MyJFrameTest {
    private MyJFrame frame;

    @Before
    public void setUp() {
        // Static settings left over from earlier tests would otherwise change the starting values
        // the assertions rely on.
        MyJPanelTest.reset();
        frame = new MyJFrame();
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    private void press(int keyCode) throws Exception {
        KeyEvent event = new KeyEvent(frame, KEY_PRESSED, 0, 0, keyCode, CHAR_UNDEFINED);
        // invokeAndWait runs the handler on the event dispatch thread and returns only after it
        // finishes, so the assertions read the updated state.
        SwingUtilities.invokeAndWait(() -> frame.getKeyListeners()[0].keyPressed(event));
    }

    private BufferedImage paint() {
        return MyJPanelTest.paint((MyJPanel) frame.getContentPane().getComponent(0));
    }

    @Test
    public void colourKeysCycleTheirOwnChannel() throws Exception {
        for (int c = 0; c < 3; c++) {
            for (int n = 0; n < 4; n++) {
                int[] expected = {MyJPanel.redMode, MyJPanel.greenMode, MyJPanel.blueMode};
                // A key advances only its own channel's mode and wraps 3 back to 0; green starts
                // at 1, so pressing 2 four times gives 2, 3, 0, 1.
                expected[c] = (expected[c] + 1) % 4;
                press(VK_1 + c);
                assertArrayEquals(expected, new int[] {MyJPanel.redMode, MyJPanel.greenMode, MyJPanel.blueMode});
                // At mode 3 the painted image must contain some colour, and every non-black pixel
                // must have this channel at full 255.
                if (expected[c] == 3) {
                    BufferedImage image = paint();
                    // Selects the channel's byte in 0xRRGGBB: c = 0 gives 16 for red, 1 gives 8
                    // for green, 2 gives 0 for blue.
                    int shift = 16 - 8 * c;
                    assertTrue(MyJPanelTest.pixels(image, rgb -> rgb != 0) > 0);
                    assertEquals(0, MyJPanelTest.pixels(image, rgb -> rgb != 0 && (rgb >> shift & 0xFF) != 255));
                }
            }
        }
    }

    @Test
    public void nineFlipsTheDotSizeOrder() throws Exception {
        press(VK_9);
        assertTrue(MyJPanel.transform);
        press(VK_9);
        assertFalse(MyJPanel.transform);
    }

    private long yellowInTopLeft() {
        // Counts pure yellow pixels in the top-left 150 by 115 corner, where the settings text is
        // expected to appear.
        return MyJPanelTest.pixels(paint().getSubimage(0, 0, 150, 115), rgb -> rgb == 0xFFFF00);
    }

    @Test
    public void iShowsAndHidesTheSettingsText() throws Exception {
        assertEquals(0, yellowInTopLeft());
        press(VK_I);
        assertTrue(yellowInTopLeft() > 0);
        press(VK_I);
        assertEquals(0, yellowInTopLeft());
    }

    /**
     * Checks one step up from the start, clamping at max, one step down from max, then clamping at
     * min. 200 presses exceed the longest run needed: the dot count goes from 305 to 1000 in 139
     * steps of 5.
     */
    private void assertSteps(int down, int up, IntSupplier value, int step, int min, int max) throws Exception {
        int start = value.getAsInt();
        press(up);
        assertEquals(start + step, value.getAsInt());
        for (int i = 0; i < 200; i++) {
            press(up);
        }
        assertEquals(max, value.getAsInt());
        press(down);
        assertEquals(max - step, value.getAsInt());
        for (int i = 0; i < 200; i++) {
            press(down);
        }
        assertEquals(min, value.getAsInt());
    }

    @Test
    public void arrowsChangeTheSpeedWithinTen() throws Exception {
        assertSteps(VK_LEFT, VK_RIGHT, () -> MyJPanel.speed, 1, -10, 10);
    }

    @Test
    public void fiveAndSixChangeTheNumberOfDots() throws Exception {
        assertSteps(VK_5, VK_6, () -> MyJPanel.count, 5, 50, 1000);
    }

    @Test
    public void minusAndEqualsChangeTheLargestDotSize() throws Exception {
        assertSteps(VK_MINUS, VK_EQUALS, () -> MyJPanel.MaxArcSize, 1, 15, 50);
    }

    @Test
    public void spaceSwitchesFullScreenAndBack() throws Exception {
        GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        press(VK_SPACE);
        assertTrue(frame.isUndecorated());
        assertSame(frame, device.getFullScreenWindow());
        assertEquals(Cursor.CUSTOM_CURSOR, frame.getCursor().getType());
        press(VK_SPACE);
        assertFalse(frame.isUndecorated());
        assertTrue(frame.isVisible());
        assertNull(device.getFullScreenWindow());
        assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
        // Pressing 9 after leaving full screen shows the key listener still handles keys.
        press(VK_9);
        assertTrue(MyJPanel.transform);
    }
}
