/*
 * An empty class: no fields, no methods, only the type itself.
 */
package unnamed;

public class ComparableBase {
}
