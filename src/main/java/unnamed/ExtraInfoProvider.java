package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The process-wide set of library versions registered beside the container's own. */
public class ExtraInfoProvider {

    private static final ExtraInfoProvider INSTANCE = new ExtraInfoProvider();

    private final Set<LibraryVersion> versions = Collections.synchronizedSet(new LinkedHashSet<>());

    public static ExtraInfoProvider getInstance() {
        return INSTANCE;
    }

    public Set<LibraryVersion> getVersions() {
        return versions;
    }
}
