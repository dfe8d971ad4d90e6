package processing;

/**
 * Runs one task of type T and gives its result R; progress goes to the callback set before.
 */
public interface Processor<T, R> {
    void setCallback(com.huawei.hms.network.file.core.f.c_2 callback);

    R process(com.huawei.hms.network.file.core.f.e_2 task);
}
