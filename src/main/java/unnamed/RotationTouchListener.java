/*
 * Turns drag gestures into rotation for a SceneRenderer. A GestureDetector feeds onDown and
 * onScroll, which rotate each drag by the current yaw, accumulate it in lastDelta and write the
 * pitch and a yaw rotation matrix into the renderer under its lock. setPitch replaces the yaw used
 * for that rotation, and a single tap becomes a click on the renderer's view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationTouchListener extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener, OrientationListener {
  public final PointF lastTouch = new PointF();
  public final PointF lastDelta = new PointF();
  public final SceneRenderer renderer;
  public final float sensitivity; // higher values mean the object rotates less per unit dragged
  public final GestureDetector detector;
  /**
   * volatile so that a value written by setPitch is visible to the thread handling touches.
   */
  public volatile float yaw;

  public RotationTouchListener(Context context, SceneRenderer renderer) {
    super();
    this.renderer = renderer;
    sensitivity = 25f;
    detector = new GestureDetector(context, this);
    // Starts at pi radians, so before setPitch runs cos is -1 and sin is 0, and both drag axes are
    // reversed.
    yaw = (float)(1f * Math.PI);
  }

  @Override
  public final void setPitch(float[] rotationMatrix, float pitch) {
    yaw = -pitch;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return detector.onTouchEvent(event);
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    lastTouch.set(e.getX(), e.getY());
    return true;
  }

  // Accumulates the rotation from the drag distance, clamping the vertical angle to +/-45 degrees.
  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Measures from its own last point rather than using distanceX and distanceY; for example, 50
    // px to the right at sensitivity 25 gives dx = 2.
    float dx = (e2.getX() - lastTouch.x) / sensitivity;
    float dy = (e2.getY() - lastTouch.y) / sensitivity;

    lastTouch.set(e2.getX(), e2.getY());

    double currentYaw = yaw;
    float cosYaw = (float) Math.cos(currentYaw);
    float sinYaw = (float) Math.sin(currentYaw);

    // Rotates the drag by yaw before accumulating; at the starting yaw of pi, that 50 px drag to
    // the right adds 2 to lastDelta.x.
    lastDelta.x -= dx * cosYaw - dy * sinYaw;
    lastDelta.y += dx * sinYaw + dy * cosYaw;

    // Only the vertical angle is clamped; lastDelta.x grows without limit.
    lastDelta.y = Math.max(-45, Math.min(45, lastDelta.y));

    // Code holding the same lock sees the pitch, the pitch matrix and the yaw matrix change
    // together.
    synchronized (renderer) {
      renderer.touchPitch = lastDelta.y;
      renderer.updatePitchMatrix();
      // setRotateM takes degrees, so lastDelta.x is an angle in degrees about the y axis.
      Matrix.setRotateM(renderer.touchYawMatrix, 0, -lastDelta.x, 0, 1, 0);
    }
    return true;
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    return renderer.view.performClick();
  }
}
