// Stand-in for the token-provider wrapper that keeps the interop component once it is available.
package storageinterop;

import interop.InteropComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class InteropHolder {
    public final AtomicReference<InteropComponent> reference = new AtomicReference<>();
}
