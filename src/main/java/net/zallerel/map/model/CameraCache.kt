package net.zallerel.map.model

import app.map.marker.MarkerAnimator

/**
 * Holds the my-location marker and its circle, apart from the screens' markers.
 */
class CameraCache : MarkerAnimator()
