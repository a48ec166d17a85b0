/*
 * An empty generic class: it declares T but holds nothing.
 */
package unnamed;

public class DataResult<T> {
}
