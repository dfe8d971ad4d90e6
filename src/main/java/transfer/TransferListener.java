package transfer;

import java.io.File;

/** Hears how one material download went. */
public interface TransferListener {
    default void onSuccess(File file) {
    }

    default void onProgress(int progress) {
    }

    default void onFailure(Exception exception) {
    }
}
