/*
 * Adapts a numeric config-load callback to the game's listener, which is keyed by name: it drops
 * the int id, passes the fixed key name instead and leaves force unchanged.
 */
package unnamed;

/** Tells the game's config listener, by key, when the key's config loads. */
public class AbListenerAdapter implements ConfigLoadListener {

    private final AbListener listener;
    private final String keyName;

    private AbListenerAdapter(AbListener listener, String keyName) {
        this.listener = listener;
        this.keyName = keyName;
    }

    public static AbListenerAdapter wrap(AbListener listener, String keyName) {
        return new AbListenerAdapter(listener, keyName);
    }

    @Override
    public void onConfigLoaded(int id, boolean force) {
        // A null listener turns each load into a no-op.
        if (listener != null) listener.onConfigLoaded(keyName, force);
    }
}
