package unnamed;

public interface ConfigLoadListener {

    /** The config with the id was loaded; force is true when told at registration. */
    void onConfigLoaded(int id, boolean force);
}
