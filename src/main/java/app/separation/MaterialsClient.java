package app.separation;

import task.RequestRunner;

/** The audio kit's material client: the runner of the latest column query. */
public final class MaterialsClient {
    public static RequestRunner taskRunner;

    private MaterialsClient() {
    }
}
