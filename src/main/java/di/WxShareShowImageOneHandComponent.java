package di;

/**
 * Members injector for WxShareShowImageOneHandDialog, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface WxShareShowImageOneHandComponent {
    void injectWxShareShowImageOneHandDialog(Object wxShareShowImageOneHandDialog);
}
