package record;

/** A saved project: its id and the JSON file that holds it. */
public final class LocalRecord {
    public String projectId;
    public String filePath;
}
