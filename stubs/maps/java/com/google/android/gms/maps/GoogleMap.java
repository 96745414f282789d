// Stands in for Google Play services' maps, which run in a host program not present here.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map kept in memory: camera, markers and polygons. Its plain view draws the markers' icons and
 * the polygons (no base map), and a tap on it goes to the marker under it or to the map-click listener.
 * Camera moves report started, move and idle afterwards on the main thread, as the real map does.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2f).build();
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private MapStyleOptions style;
    private boolean myLocationEnabled;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        // As on a device, the zoom never goes below the lowest level (2: the whole world across the view).
        camera = update.position.zoom >= 2f ? update.position : new CameraPosition.Builder()
                .target(update.position.target).zoom(2f).bearing(update.position.bearing).build();
        view.invalidate();
        handler.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    /** The stand-in has no frames to animate: it ends where moveCamera would. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons, view);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    /**
     * Always reports success and only keeps the style; the real map returns false when it finds
     * problems parsing it.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    /**
     * Only records the flag: this stub draws no location dot and needs no location permission,
     * unlike the real map, which throws SecurityException without one.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The topmost marker whose icon (anchored at its bottom centre) covers the point, or null. */
    private Marker markerAt(Projection projection, int x, int y) {
        Marker hit = null;
        int minSide = (int) (24 * view.getResources().getDisplayMetrics().density);
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().bitmap;
            int w = Math.max(minSide, icon == null ? 0 : icon.getWidth()), h = Math.max(minSide, icon == null ? 0 : icon.getHeight());
            if (Math.abs(x - p.x) <= w / 2 && y <= p.y && y >= p.y - h && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        return hit;
    }

    private final class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(0xffe8eef0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The camera's bearing never reaches the projection, so a rotated camera still draws
            // north-up here, unlike the real map, which turns with the bearing.
            Projection projection = getProjection();
            for (Polygon polygon : polygons) {
                PolygonOptions o = polygon.getOptions();
                Path path = new Path();
                for (LatLng point : o.getPoints()) {
                    Point p = projection.toScreenLocation(point);
                    if (path.isEmpty()) path.moveTo(p.x, p.y);
                    else path.lineTo(p.x, p.y);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(o.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(o.getStrokeWidth());
                paint.setColor(o.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            List<Marker> byZ = new ArrayList<>(markers);
            byZ.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
            for (Marker marker : byZ) {
                Point p = projection.toScreenLocation(marker.getPosition());
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().bitmap;
                // A marker without an icon draws nothing in this stub, though markerAt still lets
                // it be tapped; the real map shows its default pin.
                if (icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the lift of a finger counts, as a tap where it lifts: unlike the real map,
            // dragging or pinching never pans or zooms the camera.
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            Projection projection = getProjection();
            Marker marker = markerAt(projection, (int) event.getX(), (int) event.getY());
            if (marker != null) {
                // Without a listener, or when it does not consume the tap, the map centres on the marker.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(marker.getPosition()).zoom(camera.zoom).bearing(camera.bearing).build()));
                }
            } else if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
            }
            return true;
        }
    }
}
