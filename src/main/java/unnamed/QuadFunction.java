package unnamed;

/**
 * Four-argument function type returning R, built on kotlin.Function.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends kotlin.Function<R> {
}
