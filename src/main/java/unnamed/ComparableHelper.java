package unnamed;

public final class ComparableHelper {

    /** Null-safe comparison: null comes first, two nulls are equal. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compare(T a, T b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return ((Comparable) a).compareTo(b);
    }
}
