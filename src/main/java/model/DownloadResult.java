package model;

/** Where to download a material from and the key its file is encrypted with. */
public final class DownloadResult {
    public String url;
    public int code;
    public String encryptionKey;
}
