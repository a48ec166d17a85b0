package unnamed;

import java.util.UUID;

/** Reads settings from the platform's file; a missing or mistyped entry gives the default. */
public class SettingsHelper implements Settings {

    private final KeyValueStore store;

    public SettingsHelper(Platform platform) {
        this.store = new KeyValueStore(platform.getPreferences());
    }

    /** The install id, made on first use and kept. */
    @Override
    public String getId() {
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.putString("id", id);
        }
        return id;
    }

    @Override
    public int getInt(String path, int defaultValue) {
        return store.getInt(path, defaultValue);
    }

    @Override
    public String getString(String path, String defaultValue) {
        return store.getString(path, defaultValue);
    }

    @Override
    public boolean isEnabled() {
        return store.getBoolean("enabled", true);
    }
}
