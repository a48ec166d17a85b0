/*
 * Declares how settings are read: an install id, typed values by path with defaults, and an on/off
 * switch.
 */
package unnamed;

public interface Settings {

    String getId();

    int getInt(String path, int defaultValue);

    String getString(String path, String defaultValue);

    boolean isEnabled();
}
