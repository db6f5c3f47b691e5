package common

/** layout_ride_road, under the name the ride road header row knows it by. */
typealias RideRoadFrameBinding = refresh.IncludeRefreshBinding
