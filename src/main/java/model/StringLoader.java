package model;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A wrapper class for a {@link ModelLoader} that handles URI strings.
 *
 * 将传入的 String 字符串，解析为 Uri 类型，调用 Uri 对应的 ModelLoader 的 buildLoadData() 方法,
 * 获取相应的 LoadData 对象
 *
 * @param <Data> The type of data that will be obtained for the model.
 */
public class StringLoader<Data> implements ModelLoader<String, Data> {

  public final ModelLoader<Uri, Data> uriLoader;

  public StringLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Nullable
  public static Uri toUri(String model) {
    if (TextUtils.isEmpty(model)) {
      return null;
    }

    // Absolute paths and strings without a scheme are treated as file paths.
    final Uri uri;
    if (model.charAt(0) == '/') {
      uri = fileToUri(model);
    } else {
      final Uri parsed = Uri.parse(model);

      final String scheme = parsed.getScheme();
      if (scheme == null) {
        uri = fileToUri(model);
      } else {
        uri = parsed;
      }
    }
    return uri;
  }

  public static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }

  @Override
  public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = toUri(model);
    return uri != null && uriLoader.handles(uri)
        ? uriLoader.buildLoadData(uri, width, height, options)
        : null;
  }

  @Override
  public boolean handles(String model) {
    return true;
  }

  /**
   * Loads {@link android.content.res.AssetFileDescriptor}s from String Uris.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    /**
     * 创建以 Uri 加载 AssetFileDescriptor 的 StringLoader
     */
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      // This String loader can handle only what the Uri loader assembled by the multi factory for
      // this data type can handle.
      return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from String Uris.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Loads {@link InputStream}s from String Uris.
   */
  public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    /**
     * Do nothing.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
