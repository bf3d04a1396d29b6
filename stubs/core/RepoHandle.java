// Stand-in for the realtime database's listen provider, which holds its Repo.
package core;

public final class RepoHandle {
    public final Repo repo;

    public RepoHandle(Repo repo) {
        this.repo = repo;
    }
}
