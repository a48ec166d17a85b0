/*
 * Generic compare that passes both arguments unchanged to ComparableHelper.compare.
 */
package unnamed;

public final class ComparableUtils extends ComparableBase {

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparableHelper.compare(a, b);
    }
}
