package livebroadcast;

/**
 * Members injector for LiveBroadGoodsDetailActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface LiveBroadGoodsDetailActivity_GeneratedInjector {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void injectLiveBroadGoodsDetailActivity(Object liveBroadGoodsDetailActivity);
}
