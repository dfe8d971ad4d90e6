package audio;

/** Where a clip sounds from: azimuth and elevation in degrees, distance in metres. */
public class SpaceConfig {
    public float azimuth;
    public float elevation;
    public float distance = 1.0f;

    public SpaceConfig() {
    }

    public SpaceConfig(float azimuth, float elevation, float distance) {
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.distance = distance;
    }
}
