/*
 * Serializable circle marker: radius, color and a center copied from a PointF into plain float
 * fields.
 */
package unnamed;

import android.graphics.PointF;

import java.io.Serializable;

public final class PointOverlay implements Serializable
{
    public float radius;
    public float x;
    public float y;
    public int color;

    public PointOverlay(float radius, PointF position, int color)
    {
        this.radius = radius;
        this.x = position.x;
        this.y = position.y;
        this.color = color;
    }
}
