package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util;

/**
 * The answer of a request: its result, or a failure.
 */
public interface RequestCallback {
    /**
     * AdsApi passes an AdsInfo here and calls only one of the two methods per request.
     */
    void onSuccess(Object result);

    void onFailure();
}
