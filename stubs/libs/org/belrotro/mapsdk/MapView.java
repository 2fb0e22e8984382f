/*
 * Stand-in for the map SDK's MapView. It keeps its markers and its camera (centre and zoom) and
 * tells its listeners of camera moves and marker taps; maps and tiles are not drawn: it shows a
 * plain background with each marker as a dot and the shown info windows' titles. Like the SDK's
 * view it is a FrameLayout; children are drawn over the map.
 */
package org.belrotro.mapsdk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.carto.styles.AnimationStyle;

import org.belrotro.common.model.LatLng;
import org.belrotro.mapsdk.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Positions use the Web Mercator projection: at zoom z the world is 256 * 2^z dp wide. Dragging
 * moves the camera, and a tap within a marker's dot tells the marker listener. Camera moves made
 * in code with a duration are animated; each step tells the move listener and the end tells the
 * move-finished listener.
 */
public class MapView extends FrameLayout {

    /**
     * Told the marker that was tapped.
     */
    public interface OnMarkerClickListener {
        void OnMarkerClicked(Marker marker);
    }

    /**
     * Told the camera's centre while the camera moves.
     */
    public interface OnCameraMoveListener {
        void onCameraMove(LatLng target);
    }

    /**
     * Told the camera's centre when a move has ended.
     */
    public interface OnCameraMoveFinishedListener {
        void onCameraMoveFinished(LatLng target);
    }

    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 20f;

    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, Long> addedAt = new HashMap<>();
    private double centerLatitude;
    private double centerLongitude;
    private float zoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private boolean poiEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveFinishedListener cameraMoveFinishedListener;
    private ValueAnimator cameraAnimator;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private final Runnable redraw = this::invalidate;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dotPaint.setColor(Color.rgb(0xe5, 0x39, 0x35));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        bubblePaint.setColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xee, 0xeb, 0xe3));
        setWillNotDraw(false);
        setClickable(true);
    }

    public void addMarker(Marker marker) {
        if (markers.contains(marker))
            return;
        markers.add(marker);
        addedAt.put(marker, SystemClock.uptimeMillis());
        marker.setOnChange(redraw);
        invalidate();
    }

    public void removeMarker(Marker marker) {
        if (markers.remove(marker)) {
            addedAt.remove(marker);
            marker.setOnChange(null);
            invalidate();
        }
    }

    public void clearMarkers() {
        for (Marker marker : markers)
            marker.setOnChange(null);
        markers.clear();
        addedAt.clear();
        invalidate();
    }

    /**
     * Centres the camera on target, animated over duration seconds (at once for 0).
     */
    public void moveCamera(LatLng target, float duration) {
        animateCamera(target.getLatitude(), target.getLongitude(), zoom, duration);
    }

    /**
     * Sets the zoom level (2 to 20), animated over duration seconds (at once for 0).
     */
    public void setZoom(float zoom, float duration) {
        animateCamera(centerLatitude, centerLongitude, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), duration);
    }

    public LatLng getCameraTarget() {
        return new LatLng(centerLatitude, centerLongitude);
    }

    /**
     * The markers on the map, in the order they were added (read by the phone stand-in, which
     * lists them on its screen).
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * Where a point of the map is on the view, in pixels from its top left corner (where the phone
     * stand-in taps a marker).
     */
    public PointF toScreenLocation(LatLng latLng) {
        return new PointF(screenX(latLng), screenY(latLng));
    }

    /**
     * Kept for the device-location layer, which the stand-in does not draw.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /**
     * Kept for the points-of-interest layer, which the stand-in does not draw.
     */
    public void setPoiEnabled(boolean enabled) {
        this.poiEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.cameraMoveListener = listener;
    }

    public void setOnCameraMoveFinishedListener(OnCameraMoveFinishedListener listener) {
        this.cameraMoveFinishedListener = listener;
    }

    private void animateCamera(final double latitude, final double longitude, final float toZoom, float duration) {
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
            cameraAnimator = null;
        }
        if (duration <= 0f) {
            centerLatitude = latitude;
            centerLongitude = longitude;
            zoom = toZoom;
            invalidate();
            cameraMoved();
            cameraMoveFinished();
            return;
        }
        final double fromLatitude = centerLatitude, fromLongitude = centerLongitude;
        final float fromZoom = zoom;
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (duration * 1000));
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            centerLatitude = fromLatitude + (latitude - fromLatitude) * t;
            centerLongitude = fromLongitude + (longitude - fromLongitude) * t;
            zoom = fromZoom + (toZoom - fromZoom) * t;
            invalidate();
            cameraMoved();
            if (t >= 1f && cameraAnimator == animator) {
                cameraAnimator = null;
                cameraMoveFinished();
            }
        });
        cameraAnimator = animator;
        animator.start();
    }

    private void cameraMoved() {
        if (cameraMoveListener != null)
            cameraMoveListener.onCameraMove(getCameraTarget());
    }

    private void cameraMoveFinished() {
        if (cameraMoveFinishedListener != null)
            cameraMoveFinishedListener.onCameraMoveFinished(getCameraTarget());
    }

    /** World width in pixels at the current zoom. */
    private double worldSize() {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private double longitudeAt(double x) {
        return x / worldSize() * 360.0 - 180.0;
    }

    private double latitudeAt(double y) {
        double n = Math.PI - 2 * Math.PI * y / worldSize();
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private float screenX(LatLng latLng) {
        return (float) (worldX(latLng.getLongitude()) - worldX(centerLongitude) + getWidth() / 2.0);
    }

    private float screenY(LatLng latLng) {
        return (float) (worldY(latLng.getLatitude()) - worldY(centerLatitude) + getHeight() / 2.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        boolean animating = false;
        for (Marker marker : markers) {
            float x = screenX(marker.getLatLng());
            float y = screenY(marker.getLatLng());
            float size = marker.getStyle() != null ? marker.getStyle().size : 20f;
            float radius = size * density / 2f;
            float progress = 1f;
            AnimationStyle animation = marker.getStyle() != null ? marker.getStyle().animationStyle : null;
            if (animation != null && animation.phaseInDuration > 0f) {
                float t = (now - addedAt.get(marker)) / (animation.phaseInDuration * 1000f);
                if (t < 1f)
                    animating = true;
                progress = Math.min(1f, t);
            }
            float alpha = animation != null && animation.fadeAnimationType != null ? animation.fadeAnimationType.ease(progress) : 1f;
            float scale = animation != null && animation.sizeAnimationType != null ? animation.sizeAnimationType.ease(progress) : 1f;
            dotPaint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, alpha))));
            canvas.drawCircle(x, y, radius * Math.max(0f, scale), dotPaint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                float width = textPaint.measureText(marker.getTitle()) + 16 * density;
                float bottom = y - radius - 4 * density;
                float top = bottom - textPaint.getTextSize() - 12 * density;
                canvas.drawRoundRect(x - width / 2, top, x + width / 2, bottom, 6 * density, 6 * density, bubblePaint);
                canvas.drawText(marker.getTitle(), x, bottom - 6 * density - textPaint.descent(), textPaint);
            }
        }
        if (animating)
            postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (cameraAnimator != null) {
                    cameraAnimator.cancel();
                    cameraAnimator = null;
                }
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
                    dragging = true;
                if (dragging) {
                    double centerX = worldX(centerLongitude) - (event.getX() - lastX);
                    double centerY = worldY(centerLatitude) - (event.getY() - lastY);
                    centerLongitude = longitudeAt(centerX);
                    centerLatitude = latitudeAt(centerY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    cameraMoved();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    cameraMoveFinished();
                } else {
                    Marker tapped = markerAt(event.getX(), event.getY());
                    if (tapped != null && markerClickListener != null)
                        markerClickListener.OnMarkerClicked(tapped);
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging)
                    cameraMoveFinished();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The top-most marker whose dot (at least 24 dp across) holds the point, or null.
     */
    private Marker markerAt(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float size = marker.getStyle() != null ? marker.getStyle().size : 20f;
            float radius = Math.max(size, 24f) * density / 2f;
            if (Math.hypot(x - screenX(marker.getLatLng()), y - screenY(marker.getLatLng())) <= radius)
                return marker;
        }
        return null;
    }
}
