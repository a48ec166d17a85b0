/*
 * Adds nothing to AdController beyond its package-private constructor.
 */
package unnamed;

public class RewardedController extends AdController {

    RewardedController(AdLoader loader) {
        super(loader);
    }
}
