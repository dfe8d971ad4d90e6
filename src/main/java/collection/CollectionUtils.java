package collection;

import util.StringUtils;

/** The collection checks of util.StringUtils (null counts as empty). */
public final class CollectionUtils extends StringUtils {
    private CollectionUtils() {
    }
}
