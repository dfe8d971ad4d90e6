package record;

/** What is known of one synthesis task, for its report. */
public final class TaskRecord {
    public String language;
    public String speakerName;
    public int speed;
    public int volume;
    public int pitch;
    public String audioFormat = "pcm";
    public int textLength;
    public long startTime;
    public long endTime;
    public String modelType;
    public boolean interrupted;
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
