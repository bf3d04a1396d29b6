// Stand-in for WorkManager's Operation.State (shrunk name); this base instance is IN_PROGRESS.
package com.bumptech.glide;

public class d_2 {
}
