/*
 * Caches load paths keyed by data, resource and transcode classes. A null from get means the
 * triple was never stored, while a stored null is replaced by a shared signal value that
 * isEmptyLoadPath detects. Lookups share one spare key through keyRef, so most calls avoid
 * allocating a key, and the map is guarded by its own lock.
 */
package app.codec;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
  // Stored for keys that have no load path, so a cached miss can be told apart from an unknown key.
  public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
      new LoadPath<Object, Object, Object>(
          Object.class,
          Object.class,
              Object.class,
          Collections.<DecodePath<Object, Object, Object>>singletonList(
              new DecodePath<Object, Object, Object>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.<ResourceDecoder<Object, Object>>emptyList(),
                  new UnitTranscoder<Object>(),
                      null)),
          null);
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
    LoadPath<?, ?, ?> result;
    synchronized (loadPaths) {
      result = loadPaths.get(key);
    }
    // Hands the key back for the next lookup; if another thread has already returned one, this
    // overwrites it.
    keyRef.set(key);
    return (LoadPath<Data, TResource, Transcode>) result;
  }

  public final MultiClassKey getKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // Claiming the spare key with getAndSet(null) means two threads never change the same key at
    // once; a thread that finds null allocates a new one.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
    // Compares with equals against the shared signal instance that put substitutes for null.
    return NO_PATHS_SIGNAL.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> path) {
    synchronized (loadPaths) {
      loadPaths.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path == null ? NO_PATHS_SIGNAL : path);
    }
  }
}
