/*
 * Keeps encoders in the order they were added and returns the first whose registered class is the
 * requested class or a supertype of it, or null when none matches. Both methods lock the registry
 * instance.
 */
package app.codec;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class DataEncoderRegistry {
  public final List<DataEncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <T> void add(Class<T> dataClass, Encoder<T> encoder) {
    encoders.add(new DataEncoderEntry(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> get(Class<T> dataClass) {
    for (DataEncoderEntry<?> entry : encoders) {
      if (entry.handles(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }
    return null;
  }

  public static final class DataEncoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public DataEncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> dataClass) {
      // True when the argument is this entry's class or a subclass of it. For example, an
      // InputStream entry handles FileInputStream.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
