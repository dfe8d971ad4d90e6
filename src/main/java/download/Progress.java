/*
 * Immutable snapshot of a download: an int progress value, the total and finished sizes, and the
 * speed, which toString labels as bytes per second.
 */
package download;

public final class Progress {
    public final int progress;
    public final long totalSize;
    public final long finishedSize;
    public final long speed;

    public Progress(int progress, long totalSize, long finishedSize, long speed) {
        this.progress = progress;
        this.totalSize = totalSize;
        this.finishedSize = finishedSize;
        this.speed = speed;
    }

    @Override
    public final String toString() {
        return "Progress{progress=" + progress + ", totalSize=" + totalSize + ", finishedSize=" + finishedSize + ", speed=" + speed + "(byte/s)}";
    }
}
