/*
 * A single no-argument callback contract, onRecyclerViewPreloadMore, returning nothing.
 */
package ge;

public interface OnRecyclerViewPreloadMoreListener {
    void onRecyclerViewPreloadMore();
}
