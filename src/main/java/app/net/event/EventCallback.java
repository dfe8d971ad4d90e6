package app.net.event;

/**
 * 回调标记接口
 *
 * @param <E> InnerEvent's type
 * @param <R> InnerResponse's type
 */
public interface EventCallback<E, R> {
}
