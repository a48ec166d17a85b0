/*
 * An AdController built on the given loader, adding no behaviour of its own.
 */
package unnamed;

public class InterstitialController extends AdController {

    InterstitialController(AdLoader loader) {
        super(loader);
    }
}
