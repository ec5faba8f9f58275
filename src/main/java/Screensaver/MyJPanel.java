/*
 * Draws an animated spiral of filled circles on a black background, with colour, size, count and
 * rotation speed taken from static fields that the key handler changes. Each paint recomputes the
 * radius from the current size, draws the spiral, can overlay the settings, then requests another
 * repaint, so drawing repeats continuously. Circle i sits at angle angle*i with a radius that
 * grows in step with i. After each frame, angle moves by speed/100000, which shifts the pattern.
 */
package Screensaver;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class MyJPanel extends JPanel {
    /**
     * Must stay above 1, because the colour and size formulas divide by count-1.
     */
    public static int count = 300;
    public static int MaxArcSize = 15;
    /**
     * Angle step in radians between neighbouring circles; maxRadius is recomputed on every paint.
     */
    private float angle = 180, maxRadius;
    /**
     * Channel modes: 0 keeps the channel at 0, 1 fades from 255 at the centre to 0 at the edge, 2
     * rises from 0 to 255, and 3 holds 255.
     */
    public static int redMode = 0, greenMode = 1, blueMode = 0;
    public static boolean showText = false, transform;
    public static int speed = 1;

    @Override
    public void paint(Graphics g) {
        // 取画面宽、高的最小值的一半减去其二十五分之一作为螺旋的最大半径
        if (getHeight() > getWidth())
            maxRadius = getWidth() / 2 - getWidth() / 25;
        else
            maxRadius = getHeight() / 2 - getHeight() / 25;
        // 调用绘制螺旋的函数
        drawSpiral(g, getWidth() / 2, getHeight() / 2, redMode, greenMode, blueMode);
        if (showText) {
            // 显示文本
            g.setColor(Color.yellow);
            g.drawString("Red = " + redMode, 2, 12);
            g.drawString("Green = " + greenMode, 2, 26);
            g.drawString("Blue = " + blueMode, 2, 40);
            g.drawString("Speed = " + speed, 2, 68);
            g.drawString("MaxArcSize = " + MaxArcSize, 2, 82);
            g.drawString("Arcs Num = " + count, 2, 96);
            g.drawString("Transform = " + transform, 2, 110);
        }
        // 刷新后重新绘制
        repaint();
    }

    private void drawSpiral(Graphics g, int xPos, int yPos, int R, int G, int B) {
        // Start at 0 so that a channel in mode 0 stays black.
        int rr = 0, gg = 0, bb = 0;
        g.setColor(Color.black);
        // Clears the previous frame before drawing the new one.
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < count; i++) {
            float theta = angle * i;
            //螺旋的半径，实际上是半径不断均匀地改变的，这就是这个效果的本质所在
            float radius = maxRadius / count * i;
            //计算该点的坐标
            int x = (int) (xPos + radius * Math.cos(theta));
            int y = (int) (yPos + radius * Math.sin(theta));
            // 按照下标改变一个数字的值
            if (R == 1) rr = (count - 1 - i) * 255 / (count - 1);
            if (R == 2) rr = i * 255 / (count - 1);
            if (R == 3) rr = 255;
            if (G == 1) gg = (count - 1 - i) * 255 / (count - 1);
            if (G == 2) gg = i * 255 / (count - 1);
            if (G == 3) gg = 255;
            if (B == 1) bb = (count - 1 - i) * 255 / (count - 1);
            if (B == 2) bb = i * 255 / (count - 1);
            if (B == 3) bb = 255;
            // 调用变化的数字作为shape的RGB值
            g.setColor(new Color(rr, gg, bb, 255));
            //每个点所对应的圆的大小随下标变化
            //点的坐标代表了这个圆的中心，而不是左上角的点
            int arcSize = 0;
            //大小不间断改变
            if (!transform)
                arcSize = ((count - 1 - i) * MaxArcSize / (count - 1)) + 2;
            else arcSize = (i * MaxArcSize / (count - 1)) + 2;
            //调用填充圆形方法
            g.fillArc(x - arcSize / 2, y - arcSize / 2, arcSize, arcSize, 0, 360);
        }
        //角度逐渐增大
        angle += (float) speed / 100000;
    }
}
