// Stand-in for the analytics dynamite result receiver (shrunk name); only held.
package com.google.android.gms.internal.measurement;

public interface Q_2 {
}
