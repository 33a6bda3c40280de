package errors

/** What FrameGrabber's onError is given when a captured image cannot be turned into a frame. */
object CaptureErrors {
    override fun toString() = "screen capture failed"
}
