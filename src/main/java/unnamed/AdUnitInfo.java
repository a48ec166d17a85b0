/*
 * Immutable holder of a single ad unit id string.
 */
package unnamed;

public class AdUnitInfo {

    private final String adUnitId;

    public AdUnitInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
