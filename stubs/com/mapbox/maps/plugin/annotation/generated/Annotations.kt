// Stand-in for Mapbox's generated annotation managers (com.mapbox.maps:android, not on Maven Central): the circle
// manager keeps the circles it creates and drops those it deletes; nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class CircleAnnotation(val point: Point, val circleColor: Int?, val circleRadius: Double?)

class CircleAnnotationOptions {
    private var point: Point? = null
    private var circleColor: Int? = null
    private var circleRadius: Double? = null

    fun withPoint(value: Point): CircleAnnotationOptions = apply { point = value }

    fun withCircleColor(value: Int): CircleAnnotationOptions = apply { circleColor = value }

    fun withCircleRadius(value: Double): CircleAnnotationOptions = apply { circleRadius = value }

    internal fun build(): CircleAnnotation = CircleAnnotation(point!!, circleColor, circleRadius)
}

class CircleAnnotationManager {
    val annotations = ArrayList<CircleAnnotation>()

    fun create(option: CircleAnnotationOptions): CircleAnnotation = option.build().also { annotations.add(it) }

    fun delete(list: List<CircleAnnotation>) {
        annotations.removeAll(list.toSet())
    }
}

class PointAnnotation(val point: Point)

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/**
 * These three managers are empty classes here, while Mapbox's managers create and delete
 * annotations of their kind, and its point manager also takes click listeners; nothing can be
 * added through them.
 */
class PointAnnotationManager

class PolygonAnnotationManager

class PolylineAnnotationManager

fun AnnotationPlugin.createCircleAnnotationManager(): CircleAnnotationManager = CircleAnnotationManager()

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager()

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager = PolygonAnnotationManager()

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager = PolylineAnnotationManager()
