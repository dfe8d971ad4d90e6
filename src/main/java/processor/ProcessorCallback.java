package processor;

/**
 * The upload body's progress receiver: the same callback the processors take.
 */
public interface ProcessorCallback extends processing.ProcessorCallback {
}
