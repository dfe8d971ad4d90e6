package album;

import java.util.ArrayList;

import models.Photo;

/** Stands for EasyPhotos' album model (com.huantansheng.easyphotos.models.album.AlbumModel): the shared projections and the album's photos. */
public final class AlbumModel {
    private static AlbumModel instance;

    /** The media store columns queried, cached on first use. */
    public String[] projections;

    private final ArrayList<Photo> photos = new ArrayList<>();

    public static synchronized AlbumModel getInstance() {
        if (instance == null) {
            instance = new AlbumModel();
        }
        return instance;
    }

    /** The album's photos, newest first. */
    public ArrayList<Photo> a() {
        return photos;
    }
}
