package app.edit;

/** The running downsampling job; DownsampleManager drops it when the job ends. */
public final class TaskHandle {
}
