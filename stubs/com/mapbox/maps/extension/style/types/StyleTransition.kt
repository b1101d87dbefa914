// Stand-in for Mapbox's style transition (com.mapbox.maps:android, not on Maven Central): a duration and delay
// in milliseconds.
package com.mapbox.maps.extension.style.types

class StyleTransition(val duration: Long, val delay: Long) {
    class Builder {
        private var duration = 0L
        private var delay = 0L

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun delay(delay: Long): Builder = apply { this.delay = delay }

        fun build(): StyleTransition = StyleTransition(duration, delay)
    }
}
