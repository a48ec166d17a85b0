package unnamed;

/** Triggers the upload of stored events. */
public interface TransmitProtocol {

    void dispatch(int code);

    void dispatchFrom(int code, LifecycleTracker source);
}
