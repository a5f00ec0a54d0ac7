/*
 * Encoders are searched in the order they were added. get returns the first whose registered
 * resource class is the requested class or a supertype of it, or null if none matches.
 */
package app.codec;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

/** Responsible for maintaining a list of registered {@link ResourceEncoder}s. */
public class ResourceEncoderRegistry {
  public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void add(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
    encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
    // The indexed loop runs under the instance lock, so an add from another thread waits until the
    // search ends.
    for (int i = 0, size = encoders.size(); i < size; i++) {
      ResourceEncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  public static final class ResourceEncoderEntry<T> {
    public final Class<T> resourceClass;
    public final ResourceEncoder<T> encoder;

    public ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> resourceClass) {
      // For example, an entry registered for Object matches String.
      return this.resourceClass.isAssignableFrom(resourceClass);
    }
  }
}
