/*
 * Checks that a VersionSnapshot summary joins its own library versions with the ones in a
 * TaskHolder's target set, reading the set again on every call. Also checks that LibraryVersion
 * rejects null and compares by value.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.junit.Test;

public class VersionSnapshotTest {
    @Test
    @SuppressWarnings("unchecked")
    public void summaryAppendsRegisteredLibraries() {
        TaskHolder registry = new TaskHolder(0);
        VersionSnapshot snapshot = new VersionSnapshot(new LinkedHashSet<>(Arrays.asList(
                new LibraryVersion("a", "1"), new LibraryVersion("b", "2"))), registry);
        // Each entry prints as name/version, separated by single spaces, with the snapshot's own
        // entries first.
        assertEquals("a/1 b/2", snapshot.getFullSummary());
        ((HashSet<LibraryVersion>) registry.target).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", snapshot.getFullSummary());
        // the registered set is read under its lock, where other threads change it
        registry.target = new HashSet<LibraryVersion>(Arrays.asList(new LibraryVersion("d", "4"))) {
            @Override
            public Iterator<LibraryVersion> iterator() {
                // Fails the summary call if the set is iterated without its monitor held.
                assertTrue(Thread.holdsLock(this));
                return super.iterator();
            }
        };
        // target itself is replaced, so this shows the snapshot looks the set up on each call
        // instead of keeping the old one.
        assertEquals("a/1 b/2 d/4", snapshot.getFullSummary());
    }

    @Test
    public void libraryVersionRejectsNullAndComparesByValue() {
        // A null version is rejected at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
        LibraryVersion version = new LibraryVersion("a", "1");
        assertEquals(new LibraryVersion("a", "1"), version);
        assertEquals(new LibraryVersion("a", "1").hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("a", "2"), version);
        assertEquals("LibraryVersion{libraryName=a, version=1}", version.toString());
    }
}
