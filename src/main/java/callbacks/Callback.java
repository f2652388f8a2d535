package callbacks;

/**
 * Receives the outcome of one backend request: the parsed response, or the error that stopped it.
 */
public interface Callback {
    void onSuccess(Object response);

    void onFailure(Object error);
}
