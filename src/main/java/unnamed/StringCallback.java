/*
 * Receives a request's outcome: the response text on success, or a code string on failure.
 */
package unnamed;

public interface StringCallback {

    void onSuccess(String response);

    void onFailure(String code);
}
