package app.codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

/** Contains decoders grouped by bucket, looked up in bucket priority order. */
public class DecoderRegistry {
  /**
   * Buckets in search order. After setBucketPriorityList this can name buckets that have no
   * decoders yet, so lookups skip buckets missing from decoders.
   */
  public final List<String> bucketPriorityList = new ArrayList<>();
  public final Map<String, List<DecoderRegistry.Entry<?, ?>>> decoders = new HashMap<>();

  /** Adds the decoder to the end of the given bucket, registering the bucket if it is new. */
  public synchronized <T, R> void append(
      String bucket, ResourceDecoder<T, R> decoder, Class<T> dataClass, Class<R> resourceClass) {
    getLoadPathsForBucket(bucket).add(new DecoderRegistry.Entry<>(dataClass, resourceClass, decoder));
  }

  /**
   * Returns all decoders, in bucket priority order, that accept the given data class and produce
   * the given resource class or a subclass of it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
      Class<T> dataClass, Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderRegistry.Entry<?, ?>> entries = decoders.get(bucket);
      if (entries == null) {
        continue;
      }
      for (DecoderRegistry.Entry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
          result.add((ResourceDecoder<T, R>) entry.decoder);
        }
      }
    }

    return result;
  }

  public final synchronized List<DecoderRegistry.Entry<?, ?>> getLoadPathsForBucket(String bucket) {
    // A bucket is appended once, at the lowest priority, the first time a decoder is added to it.
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<DecoderRegistry.Entry<?, ?>> entries = decoders.get(bucket);
    if (entries == null) {
      entries = new ArrayList<DecoderRegistry.Entry<?, ?>>();
      decoders.put(bucket, entries);
    }
    return entries;
  }

  /**
   * Returns the distinct resource classes of the decoders that handle the given data class and
   * resource class, in bucket priority order.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <T, R> List<Class<R>> getDecoderClasses(
      Class<T> dataClass, Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderRegistry.Entry<?, ?>> entries = decoders.get(bucket);
      if (entries == null) {
        continue;
      }
      for (DecoderRegistry.Entry<?, ?> entry : entries) {
        // The contains check keeps each resource class once, at the position of its first match in
        // bucket order.
        if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }
    return result;
  }

  /**
   * Sets the order in which buckets are searched. Buckets not in the given list are kept after
   * the given ones, in their previous order.
   */
  public synchronized void setBucketPriorityList(List<String> buckets) {
    // The old order is copied before clearing so that unlisted buckets can be re-appended in their
    // previous order.
    List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
    bucketPriorityList.clear();
    // The given buckets are at the beginning of the list so that they take priority.
    bucketPriorityList.addAll(buckets);
    // Example: previous [a, b, c] with buckets [c, x] gives [c, x, a, b].
    for (String previousBucket : previousBuckets) {
      if (!buckets.contains(previousBucket)) {
        // Keep any previous buckets. They'll just have lower priority.
        bucketPriorityList.add(previousBucket);
      }
    }
  }

  public static class Entry<Data, Resource> {
    public final Class<Data> dataClass;
    public final Class<Resource> resourceClass;
    public final ResourceDecoder<Data, Resource> decoder;

    public Entry(
            Class<Data> dataClass,
            Class<Resource> resourceClass,
            ResourceDecoder<Data, Resource> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    /**
     * The two checks run in opposite directions. The decoder must accept a supertype of the given
     * data and produce the given resource or a subtype of it. An InputStream-to-Bitmap entry
     * handles (FileInputStream, Object) but not (Object, Bitmap).
     */
    public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
