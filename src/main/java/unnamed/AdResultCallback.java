/*
 * A generic callback that receives a success flag together with a typed result.
 */
package unnamed;

public interface AdResultCallback<T> {

    void onResult(boolean success, T result);
}
