/*
 * Checks that the program's main entry leaves a visible, fixed-size screensaver frame holding the
 * panel.
 */
package Screensaver;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.Test;

public class JavaSETest {
    @Test
    public void mainOpensTheScreensaverWindow() {
        JavaSE.main(new String[0]);
        // Takes the first still-displayable MyJFrame among all frames in the process; get() throws
        // and fails the test if main opened none.
        MyJFrame frame = (MyJFrame) Arrays.stream(Frame.getFrames())
                .filter(f -> f instanceof MyJFrame && f.isDisplayable()).findFirst().get();
        try {
            assertEquals("Screensaver", frame.getTitle());
            assertEquals(600, frame.getWidth());
            assertEquals(450, frame.getHeight());
            assertTrue(frame.isVisible());
            assertFalse(frame.isResizable());
            assertTrue(frame.getContentPane().getComponent(0) instanceof MyJPanel);
        } finally {
            frame.dispose();
        }
    }
}
