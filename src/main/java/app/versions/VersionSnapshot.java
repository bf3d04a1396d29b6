/*
 * Keeps a summary of library versions, formatted once at construction as space-separated
 * name/version pairs. On request it extends that summary with the entries currently in the
 * holder's HashSet target.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSnapshot {
    public final String summary;
    public final TaskHolder holder;

    public VersionSnapshot(Set<LibraryVersion> libraries, TaskHolder holder) {
        this.summary = formatLibraries(libraries);
        this.holder = holder;
    }

    /**
     * The set's iteration order decides the output order. Example: a set iterating a/1 then b/2
     * gives "a/1 b/2", with a space only between entries.
     */
    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            sb.append(library.libraryName);
            sb.append('/');
            sb.append(library.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * holder's target must be a HashSet, as with the default type. With no registered entries the
     * stored summary comes back unchanged; otherwise a space and the registered pairs are
     * appended.
     */
    public final String getFullSummary() {
        TaskHolder holder = this.holder;
        Set<LibraryVersion> registered;
        synchronized ((HashSet) holder.target) {
            registered = Collections.unmodifiableSet((HashSet) holder.target);
        }
        if (registered.isEmpty()) {
            return this.summary;
        }
        Set<LibraryVersion> current;
        synchronized ((HashSet) holder.target) {
            current = Collections.unmodifiableSet((HashSet) holder.target);
            // Formatted under the lock, since the view reads the live set.
            return this.summary + ' ' + formatLibraries(current);
        }
    }
}
