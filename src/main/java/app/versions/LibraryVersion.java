/*
 * Value type that pairs a library name with a version string. Equality and hashing use both
 * fields, and toString prints it as LibraryVersion{libraryName=..., version=...}.
 */
package app.versions;

import java.util.Objects;

import textutil.Joiner;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version fails here with a NullPointerException whose message is "Null version".
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof LibraryVersion) && this.libraryName.equals(((LibraryVersion) obj).libraryName) && this.version.equals(((LibraryVersion) obj).version));
    }

    @Override
    public int hashCode() {
        // Mixes the name hash as (h ^ 1000003) * 1000003 and then XORs in the version hash, so two
        // objects that are equal by equals always get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return Joiner.finish(builder, this.version, "}");
    }
}
