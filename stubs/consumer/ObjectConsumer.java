package consumer;

/** Stands for the HiAnalytics SDK's value consumer. */
public interface ObjectConsumer {
    void accept(Object value);
}
