package app.codec;

import java.util.ArrayList;
import java.util.List;

/**
 * Encoders are kept in the order added, and get returns the first one whose class is the requested
 * class or a supertype of it. Null means nothing matched.
 */
public class DataEncoderRegistry {
  public final List<DataEncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <T> void add(Class<T> dataClass, load.DataEncoder<T> encoder) {
    encoders.add(new DataEncoderEntry(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> load.DataEncoder<T> get(Class<T> dataClass) {
    for (DataEncoderEntry<?> entry : encoders) {
      if (entry.handles(dataClass)) {
        return (load.DataEncoder<T>) entry.encoder;
      }
    }
    return null;
  }

  public static final class DataEncoderEntry<T> {
    public final Class<T> dataClass;
    public final load.DataEncoder<T> encoder;

    public DataEncoderEntry(Class<T> dataClass, load.DataEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
