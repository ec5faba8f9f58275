/*
 * Entry point: constructing the frame opens the window and installs key handling.
 */
package Screensaver;

public class JavaSE {
    public static void main(String[] args) {
        new MyJFrame();
    }
}
