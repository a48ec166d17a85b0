package unnamed;

/**
 * Implements Settings by delegating each call to a SettingsHelper built from the Platform on first
 * use, so constructing the proxy does no work.
 */
public class SettingsProxy implements Settings {
    private Platform source;
    private SettingsHelper helper;

    public SettingsProxy(Platform source) {
        this.source = source;
    }

    public SettingsHelper getHelper() {
        // Every getter goes through here, so the helper exists before any delegated call.
        if (helper == null) {
            helper = new SettingsHelper(source);
        }

        return helper;
    }

    @Override
    public String getId() {
        return getHelper().getId();
    }

    @Override
    public int getInt(String path, int defaultValue) {
        return getHelper().getInt(path, defaultValue);
    }

    @Override
    public String getString(String path, String defaultValue) {
        return getHelper().getString(path, defaultValue);
    }

    @Override
    public boolean isEnabled() {
        return getHelper().isEnabled();
    }
}
