// Stand-in for WorkManager's Operation: the state every operation starts in.
package work;

public interface Operation {
    com.bumptech.glide.d_2 INITIAL_STATE = new com.bumptech.glide.d_2();
}
