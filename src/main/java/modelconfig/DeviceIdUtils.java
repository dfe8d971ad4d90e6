package modelconfig;

/**
 * One AI model the audio editor kit can download, named as the model server knows it.
 */
public class DeviceIdUtils {
    private final String modelName;

    public DeviceIdUtils(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
