// Stand-in for the Firebase Storage component: keeps the container it was built from.
package com.google.firebase.storage;

import components.DependencyContainer;

public final class FirebaseStorage {
    public final DependencyContainer container;

    FirebaseStorage(DependencyContainer container) {
        this.container = container;
    }
}
