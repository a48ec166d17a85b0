/*
 * Firebase component that reports library versions as space-separated name/version pairs. The set
 * injected at construction is formatted once. Versions from ExtraInfoProvider are read and
 * appended on every getVersionInfo call.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoComponent implements VersionInfoProvider {

    private final String versionInfo;

    private final ExtraInfoProvider infoProvider;

    VersionInfoComponent(Set<LibraryVersion> set, ExtraInfoProvider extraInfoProvider) {
        this.versionInfo = formatVersions(set);
        this.infoProvider = extraInfoProvider;
    }

    public static Component<VersionInfoProvider> component() {
        Component.Builder<VersionInfoProvider> builder = Component.builder(VersionInfoProvider.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        // The factory receives every registered LibraryVersion and the ExtraInfoProvider
        // singleton.
        builder.factory((componentContainer) -> {
            return new VersionInfoComponent(componentContainer.setOf(LibraryVersion.class), ExtraInfoProvider.getInstance());
        });
        return builder.build();
    }

    @Override
    public String getVersionInfo() {

        // When no extra versions exist, the prebuilt string is returned unchanged; otherwise a
        // single space joins the two parts.
        if (this.infoProvider.getVersions().isEmpty()) {
            return this.versionInfo;
        }

        return this.versionInfo + ' ' + formatVersions(this.infoProvider.getVersions());
    }

    private static String formatVersions(Set<LibraryVersion> set) {

        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();

        while (it.hasNext()) {

            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());

            // A separator is added only between entries; for example a/1.0 and b/2.0 give "a/1.0
            // b/2.0", and an empty set gives "".
            if (it.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }
}
