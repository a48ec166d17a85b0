/*
 * Supplies a version description as text.
 */
package unnamed;

public interface VersionInfoProvider {

    String getVersionInfo();
}
