/*
 * Carries a model name and accuracy level. The source, model level and status appear only as fixed
 * values in toString.
 */
package app.modelquery;

/**
 * Model Query Request
 *
 */
public final class ModelQueryRequest {
    public final String modelName;    // Model Name
    public final String modelAccuracyLevel; // Model Accuracy Level

    public ModelQueryRequest(String modelName,String modelAccuracyLevel) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
    }


    @Override
    public String toString() {
        // For example, ("m", "high") prints ModelQueryRequest{modelName='m',
        // modelSource='audioeditorkit', modelAccuracyLevel='high', modelLevel=1, status=1}.
        return "ModelQueryRequest{" +
                "modelName='" + modelName + '\'' +
                ", modelSource='" + "audioeditorkit" + '\'' +
                ", modelAccuracyLevel='" + modelAccuracyLevel + '\'' +
                ", modelLevel=" + 1 +
                ", status=" + 1 +
                '}';
    }
}
