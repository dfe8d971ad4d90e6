package video;

/** The video decoder's release notice, as the camera/export task posts it. */
public final class VideoDecoder {
    private VideoDecoder() {
    }

    public interface EventListener {
        void onVideoDecoderReleased(String decoderName);
    }

    public static final class Listener {
        public final EventListener eventListener;

        public Listener(EventListener eventListener) {
            this.eventListener = eventListener;
        }
    }
}
