package app.edit;

/**
 * Hooks on the stages of a request, registered by tag in IdentifierTagRegistry.
 */
public interface IdentifierHandler {
    void onStart();

    void onParameterError();

    void onAbort();

    void onTimeout();

    void onSslError();

    void onIoError();

    void onException();

    void onThrowable();

    void onFinish();
}
