package toast

/** The look of a ToastDialog: its colours and background. */
enum class ToastType {
    SUCCESS,
    WARNING,
    ERROR,
    INFO,
}
