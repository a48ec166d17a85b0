package unnamed;

/** The game's listener of the network time (a Unity proxy). */
public interface NtpListener {

    void onTimeSynced(long time);
}
