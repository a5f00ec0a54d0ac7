package livebroadcastfragment;

/**
 * Members injector for GoodsListFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface GoodsListFragment_GeneratedInjector {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void injectGoodsListFragment(Object goodsListFragment);
}
