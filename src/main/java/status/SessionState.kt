package status

/** MainActivity's view of the driver status: whether location updates are still being delivered. */
class SessionState {
    var isDelivering: Boolean = true
        private set

    fun setDeliveryDisplay(delivering: Boolean) {
        isDelivering = delivering
    }
}
