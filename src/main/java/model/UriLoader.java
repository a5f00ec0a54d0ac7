/*
 * Loads local Uris for Glide. handles accepts only the file, android.resource and content schemes.
 * buildLoadData keys each request by the Uri and asks a ResourceOpener for the fetcher. Each
 * nested factory is also that opener: it builds a loader around itself and, when asked, creates a
 * fetcher bound to its ContentResolver. The three factories differ only in the type of data their
 * fetchers return.
 */
package model;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;


/**
 * A {@link ModelLoader} that loads local {@link Uri}s (file, android.resource and content).
 *
 * @param <Data> The type of data that will be returned for each {@link Uri}.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * 静态属性集合 SCHEMES 存储的是 Uri 的协议
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
          ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
  /**
   * Supplies the fetcher for each request and decides the returned data type; a factory passes
   * itself here.
   */
  public final ResourceOpener<Data> opener;

  public UriLoader(ResourceOpener<Data> opener) {
    this.opener = opener;
  }

  /**
   * 将传递进来的 uri 封装为 ObjectKey，并调用 ResourceOpener 接口的 open() 函数获取 DataFetcher
   */
  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The key is built from the Uri itself, so two equal Uris share a cache entry whatever width,
    // height and options were asked for.
    return new LoadData<>(new ObjectKey(uri), opener.open(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    // A Uri with no scheme gives null here, and a HashSet lookup of null returns false, so such a
    // Uri is not handled.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * 根据 Uri 打开对应数据类型的 DataFetcher
   */
  public interface ResourceOpener<Data> {

    /**
     * Receives only Uris that passed handles when Glide calls buildLoadData after that check.
     */
    DataFetcher<Data> open(Uri uri);
  }

  /**
   * Loads {@link InputStream}s from {@link android.net.Uri}s.
   */
  public static class InputStreamUriFactory implements ModelLoaderFactory<Uri, InputStream>,
      ResourceOpener<InputStream> {
    /**
     * Shared by every loader this factory builds, because each loader uses the factory itself as
     * its opener.
     */
    public final ContentResolver contentResolver;

    public InputStreamUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // multiFactory is not used; the loader depends only on this factory's resolver.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    /**
     * 用于获取输入流
     */
    @Override
    public DataFetcher<InputStream> open(Uri uri) {
      // Returns a fetcher that yields the Uri's content as an InputStream through the resolver.
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from {@link android.net.Uri}s.
   */
  public static class ParcelFileDescriptorUriFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, ResourceOpener<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> open(Uri uri) {
      // Returns a fetcher that yields a ParcelFileDescriptor for the Uri.
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Loads {@link android.content.res.AssetFileDescriptor}s from {@link android.net.Uri}s.
   */
  public static final class AssetFileDescriptorUriFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>, ResourceOpener<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorUriFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public DataFetcher<AssetFileDescriptor> open(Uri uri) {
      // Returns a fetcher that yields an AssetFileDescriptor for the Uri.
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }
}
