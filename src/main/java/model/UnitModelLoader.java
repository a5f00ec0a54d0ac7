/*
 * Lets Glide treat a model object as data that is already loaded. The factory hands out one shared
 * loader. The loader accepts every model and wraps it in a LoadData keyed by the model. Its
 * fetcher passes that same object straight to the callback.
 */
package model;

import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A model loader that returns the requested model as the data.
 *
 * 返回请求的数据作为实体
 *
 * @param <Model> The type of the model that will be used as the data.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * Factory for producing {@link UnitModelLoader}
   *
   * 生产 UnitModelLoader 的工厂类
   */
  public static class UnitFactory<Model> implements ModelLoaderFactory<Model, Model> {
    /**
     * One factory instance is shared for every Model type; getInstance casts it to the type the
     * caller asks for.
     */
    public static final UnitFactory<?> INSTANCE = new UnitFactory<>();

    @SuppressWarnings("unused")
    @Deprecated
    public UnitFactory() { }

    @SuppressWarnings("unchecked")
    public static <T> UnitFactory<T> getInstance() {
      // The unchecked cast works for any T because the factory keeps no state that depends on its
      // type argument.
      return (UnitFactory<T>) INSTANCE;
    }

    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      // multiFactory is not consulted; every build returns the same shared loader.
      return UnitModelLoader.getInstance();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

  @SuppressWarnings("WeakerAccess")
  @Deprecated
  public UnitModelLoader() { }

  @SuppressWarnings("unchecked")
  public static <T> UnitModelLoader<T> getInstance() {
    // The shared loader holds no state, so one instance serves every model type behind this cast.
    return (UnitModelLoader<T>) INSTANCE;
  }

  /**
   * 是否支持处理传递进来的参数
   *
   * @param model the model to test.
   */
  @Override
  public boolean handles(Model model) {
    return true;
  }

  @Nullable
  @Override
  public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
    // ObjectKey compares models with equals and hashCode, so two equal models share one cache key.
    return new LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
  }

  /**
   * 该类用于对请求的数据作为实体进行封装
   */
  public static class UnitFetcher<Model> implements com.bumptech.glide.load.data.DataFetcher<Model> {
    public final Model model;

    public UnitFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      // Delivers the model at once on the calling thread, which is why cleanup and cancel have
      // nothing to undo.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Model> getDataClass() {
      // The data class is the model's runtime class, e.g. a String model reports String.class, not
      // the declared type parameter.
      @SuppressWarnings("unchecked")
      Class<Model> result = (Class<Model>) model.getClass();
      return result;
    }

    @Override
    public DataSource getDataSource() {
      // Reports the data as local, since nothing is fetched from outside.
      return DataSource.LOCAL;
    }
  }
}
