package app.edit;

public final class VideoEditSettings {
    public final String moduleName;

    public final ConfigHolder config;

    public VideoEditSettings() {
        this.moduleName = "VideoEdit";
        this.config=new ConfigHolder();
    }
}
