// Stand-in for the realtime database's compound hash builder: ranges of hash text, each kept as a SHA-1 (base64) and the path of its last leaf.
package snapshot;

import core.Path;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import utilities.Settings;

public final class HashBuilder {
    public int lastLeafDepth = -1, currentDepth;
    /** The open range's text, null between ranges. */
    public StringBuilder hashText;
    public boolean needsComma = true;
    public final Settings splitStrategy;
    public final List<ChildKey> currentPath = new ArrayList<>();
    public final List<Path> paths = new ArrayList<>();
    public final List<String> hashes = new ArrayList<>();

    public HashBuilder(Settings splitStrategy) {
        this.splitStrategy = splitStrategy;
    }

    public Path pathAt(int depth) {
        return new Path(currentPath.subList(0, depth));
    }

    public void ensureRange() {
        if (hashText != null) return;
        hashText = new StringBuilder("(");
        for (ChildKey key : pathAt(currentDepth).keys) hashText.append(LeafNode.quote(key.key)).append(":(");
        needsComma = false;
    }

    public void startChild(ChildKey key) {
        ensureRange();
        if (needsComma) hashText.append(",");
        hashText.append(LeafNode.quote(key.key)).append(":(");
        if (currentDepth == currentPath.size()) currentPath.add(key);
        else currentPath.set(currentDepth, key);
        currentDepth++;
        needsComma = false;
    }

    public void endChild() {
        currentDepth--;
        if (hashText != null) hashText.append(")");
        needsComma = true;
    }

    public void endRange() {
        for (int i = 0; i < currentDepth; i++) hashText.append(")");
        hashText.append(")");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(hashText.toString().getBytes(StandardCharsets.UTF_8));
            hashes.add(Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        paths.add(pathAt(lastLeafDepth));
        hashText = null;
    }

    /** Closes the open range and adds the empty last hash. */
    public void finish() {
        if (hashText != null) endRange();
        hashes.add("");
    }
}
