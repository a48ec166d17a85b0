package unnamed;

/** The end of a share started by the user. */
public interface FissionCallback {

    void onDismiss();

    void onError(int error, String message);
}
