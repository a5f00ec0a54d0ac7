package coupon;

/**
 * Members injector for CouponActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface CouponInjector {
    void injectActivity(Object couponActivity);
}
