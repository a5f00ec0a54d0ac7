/*
 * Caches class lists keyed by model, resource and transcode classes. The map is guarded by its own
 * lock, and one spare lookup key is reused across get calls.
 */
package app.codec;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>> cache =
      new ArrayMap<>();

  public List<Class<?>> get(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) claims the spare key for this call; a concurrent caller finds null and
    // allocates its own.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
    } else {
      key.set(modelClass, resourceClass, transcodeClass);
    }
    List<Class<?>> result;
    synchronized (cache) {
      result = cache.get(key);
    }
    keyRef.set(key);
    return result;
  }

  public void put(
      Class<?> modelClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      List<Class<?>> resourceClasses) {
    synchronized (cache) {
      // Stores a fresh key, because the spare one is changed by later lookups.
      cache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
    }
  }
}
