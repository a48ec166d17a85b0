/*
 * An AdController for banners, built only from the loader it passes up.
 */
package unnamed;

public class BannerController extends AdController {

    BannerController(AdLoader loader) {
        super(loader);
    }
}
