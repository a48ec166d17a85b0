package unnamed;

/** The game's listener of a config key (a Unity proxy). */
public interface AbListener {

    void onConfigLoaded(String keyName, boolean force);
}
