package unnamed;

/** The signal of one ad unit, or the error that kept it from being made. */
public class SignalHolder {

    private final String name;
    private String signal;
    private String error;

    public SignalHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
