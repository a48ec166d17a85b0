/*
 * Forwards log parts to the presenter given at construction, unchanged.
 */
package unnamed;

public class LogSink {

    private final AdPresenter presenter;

    LogSink(AdPresenter presenter) {
        this.presenter = presenter;
    }

    void log(Object... parts) {
        presenter.log(parts);
    }
}
