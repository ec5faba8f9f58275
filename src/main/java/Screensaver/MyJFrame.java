/*
 * Opens a fixed-size window holding the spiral panel and turns key presses into changes to the
 * panel's static settings. The panel reads these static fields on every repaint, so a change shows
 * up on the next frame without any call between the two classes. After any key press, the handler
 * clamps speed, circle size and circle count into fixed ranges and wraps each colour mode back to
 * 0 past 3. Space switches between windowed and full-screen mode on the default screen device.
 */
package Screensaver;

import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class MyJFrame extends JFrame {
    /**
     * Lets the anonymous listener reach the frame, because inside the adapter `this` refers to the
     * adapter itself.
     */
    public MyJFrame frame = this;
    private GraphicsEnvironment environment;
    private GraphicsDevice device;
    /**
     * Starts false and is flipped only by the space-key branches, which decide whether to enter or
     * leave full screen.
     */
    private boolean fullScreen;

    public MyJFrame() {
        setTitle("Screensaver");
        setSize(600, 450);
        setResizable(false);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // 全屏化
        environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        device = environment.getDefaultScreenDevice();

        add(new MyJPanel());
        setLocationRelativeTo(null);
        setVisible(true);
        // 添加按键监听器
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent ke) {
                // 当按下‘1’时RGB逐个切换颜色
                if (ke.getKeyCode() == KeyEvent.VK_1) {
                    // Each colour mode cycles 0, 1, 2, 3, then wraps to 0 through the check
                    // further down.
                    MyJPanel.redMode++;
                }
                if (ke.getKeyCode() == KeyEvent.VK_2) {
                    MyJPanel.greenMode++;
                }
                if (ke.getKeyCode() == KeyEvent.VK_3) {
                    MyJPanel.blueMode++;
                }
                // 切换方式
                if (ke.getKeyCode() == KeyEvent.VK_9) {
                    // Flips whether circle size shrinks or grows from the spiral's centre outward.
                    MyJPanel.transform = !MyJPanel.transform;
                }
                // 按下‘i’显示文本
                if (ke.getKeyCode() == KeyEvent.VK_I) {
                    MyJPanel.showText = !MyJPanel.showText;
                }
                // 按下‘←’
                if (ke.getKeyCode() == KeyEvent.VK_LEFT) {
                    MyJPanel.speed--;
                }
                // 按下‘→’
                if (ke.getKeyCode() == KeyEvent.VK_RIGHT) {
                    MyJPanel.speed++;
                }
                // 数量'-'
                if (ke.getKeyCode() == KeyEvent.VK_5) {
                    // Steps by 5; at the minimum of 50, pressing 5 gives 45, which the clamp below
                    // resets to 50.
                    MyJPanel.count -= 5;
                }
                // 数量'+'
                if (ke.getKeyCode() == KeyEvent.VK_6) {
                    MyJPanel.count += 5;
                }
                // 大小'-'
                if (ke.getKeyCode() == KeyEvent.VK_MINUS) {
                    // Starts at the lower bound of 15, so this key has no visible effect until the
                    // size has been raised.
                    MyJPanel.MaxArcSize--;
                }
                // 大小'+'
                if (ke.getKeyCode() == KeyEvent.VK_EQUALS) {
                    MyJPanel.MaxArcSize++;
                }
                // 速度范围调整
                if (MyJPanel.speed >= 10) {
                    MyJPanel.speed = 10;
                }
                if (MyJPanel.speed <= -10) {
                    MyJPanel.speed = -10;
                }
                // 大小范围调整
                if (MyJPanel.MaxArcSize < 15) {
                    MyJPanel.MaxArcSize = 15;
                }
                if (MyJPanel.MaxArcSize > 50) {
                    MyJPanel.MaxArcSize = 50;
                }
                // 数量范围调整
                if (MyJPanel.count < 50) {
                    MyJPanel.count = 50;
                }
                if (MyJPanel.count > 1000) {
                    MyJPanel.count = 1000;
                }
                // 颜色范围调整
                if (MyJPanel.redMode > 3) {
                    MyJPanel.redMode = 0;
                }
                if (MyJPanel.greenMode > 3) {
                    MyJPanel.greenMode = 0;
                }
                if (MyJPanel.blueMode > 3) {
                    MyJPanel.blueMode = 0;
                }
                // 按下空格进入全屏
                if (ke.getKeyCode() == KeyEvent.VK_SPACE && !fullScreen) {
                    // Swing refuses to change decoration on a displayable frame, so it is disposed
                    // first and then shown again full screen.
                    frame.dispose();
                    frame.setUndecorated(true);
                    device.setFullScreenWindow(frame);
                    fullScreen = true;
                    // A blank transparent 3x3 image used as the cursor hides the mouse pointer
                    // while in full screen.
                    frame.setCursor(frame.getToolkit().createCustomCursor(
                            new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB),
                            new Point(0, 0), "null"));
                    // Returning here stops the exit branch below from running, since it would now
                    // see fullScreen as true and undo the switch.
                    return;
                }
                // 退出全屏
                if (ke.getKeyCode() == KeyEvent.VK_SPACE && fullScreen) {
                    frame.dispose();
                    frame.setUndecorated(false);
                    // Passing null leaves full-screen mode, and setVisible shows the re-decorated
                    // frame again.
                    device.setFullScreenWindow(null);
                    frame.setVisible(true);
                    fullScreen = false;
                    frame.setCursor(Cursor.getDefaultCursor());

                }
            }
        });
    }
}
