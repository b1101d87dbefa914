// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms:play-services-maps needs Google Play
// services and a Maps key, absent here). It draws a plain world map area with no tiles: a tap picks the point
// under it on an equirectangular world (left edge -180, right edge 180 longitude; top 90, bottom -90
// latitude) and tells the map's click listener; markers added show as dots.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) {
        view?.post { callback.onMapReady(map) } ?: lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                callback.onMapReady(map)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WorldView(inflater.context, map)

    private class WorldView(context: Context, private val map: GoogleMap) : View(context) {
        private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        private val grid = Paint().apply { color = Color.rgb(120, 160, 200) }

        init {
            setBackgroundColor(Color.rgb(170, 211, 223))
        }

        fun pointAt(x: Float, y: Float) = LatLng(90.0 - 180.0 * y / height, -180.0 + 360.0 * x / width)

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && width > 0 && height > 0) {
                map.click(pointAt(event.x, event.y))
                invalidate()
                performClick()
            }
            return true
        }

        override fun performClick(): Boolean = super.performClick()

        override fun onDraw(canvas: Canvas) {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, grid)
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), grid)
            map.markers.forEach {
                canvas.drawCircle(
                    ((it.position.longitude + 180.0) / 360.0 * width).toFloat(),
                    ((90.0 - it.position.latitude) / 180.0 * height).toFloat(), 12f, dot
                )
            }
        }
    }
}
