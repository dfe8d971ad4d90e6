package resource;

import loader.ImageLoader;

/** The folder of the spatial-render resources, or "" when there is no app context. */
public class PathResolver {
    public final ImageLoader loader;

    public PathResolver(ImageLoader loader) {
        this.loader = loader;
    }

    public String getPath() {
        String root = loader.getRootPath();
        return root.isEmpty() ? "" : root + "/spacerender";
    }
}
