// Stand-in for the Firebase Storage registrar's component factory.
package com.google.firebase.storage;

import components.DependencyContainer;

public final class StorageRegistrar {
    /** Builds the storage component from the container. */
    public static Object a(StorageRegistrar registrar, DependencyContainer container) {
        return new FirebaseStorage(container);
    }
}
