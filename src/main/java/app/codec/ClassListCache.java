package app.codec;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
  public final AtomicReference<util.MultiClassKey> keyRef = new AtomicReference<>();
  public final collection.ArrayMap<util.MultiClassKey, List<Class<?>>> cache =
      new collection.ArrayMap<>();

  public List<Class<?>> get(Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // Takes the spare key, or creates one if another thread holds it. The key is returned to the
    // slot after the lookup for reuse.
    util.MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new util.MultiClassKey(modelClass, resourceClass, transcodeClass);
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
      // A fresh key is stored because the spare key is rewritten by later lookups.
      cache.put(new util.MultiClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
    }
  }
}
