package event;

/** One dubbing report entry. */
public final class HaEvent {
    public String language;
    public String speakerName;
    public int speed;
    public int volume;
    public int pitch;
    public String audioFormat;
    public int textLength;
    public long startTime;
    public long endTime;
    public String modelType;
    public String apiName;
    public int statusCode;
    public String serviceName;
    public String result;

    public void setResult(String result) {
        this.result = result;
    }
}
