package ge;

public interface i_2 {
    /**
     * Invoked ahead of reaching the end so loading can start early.
     */
    void onRecyclerViewPreloadMore();
}
