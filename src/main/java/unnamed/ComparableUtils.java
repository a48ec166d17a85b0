package unnamed;

public final class ComparableUtils extends ComparableBase {

    public static <T extends Comparable<?>> int compare(T t, T t2) {
        return ComparableHelper.compare(t, t2);
    }
}
