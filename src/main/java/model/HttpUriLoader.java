package model;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * {@link HttpUriLoader} Loads {@link Uri}s.
 *
 * @param <Data> The type of data that will be returned for each {@link Uri}.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  public static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  /**
   * 调用 urlLoader 的 buildLoadData() 获取 LoadData
   */
  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The URI is handed over in its string form, so the GlideUrl loader sees exactly what
    // toString produces, query included.
    GlideUrl url = new GlideUrl(uri.toString());
    return urlLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // Only lower-case "http" and "https" match, because the set lookup compares strings exactly;
    // every other scheme is rejected.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * Loads {@link InputStream}s from {@link Uri}s using the default supported schemes.
   *
   * http 访问请求工厂
   */
  public static class HttpUriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {

    /**
     * 创建 HttpUriLoader
     */
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
