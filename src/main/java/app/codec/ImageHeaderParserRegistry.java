package app.codec;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains an ordered list of {@link ImageHeaderParser} implementations that are used to
 * programmatically determine some basic properties of images.
 */
public final class ImageHeaderParserRegistry {
  /**
   * Parsers stay in the order they were added, and getParsers hands out this list, so later
   * additions show up through any earlier result.
   */
  public final List<ImageHeaderParser> parsers = new ArrayList<>();
  /** Adds the given parser to the list of image header parsers. */
  public synchronized void add(ImageHeaderParser imageHeaderParser) {
    parsers.add(imageHeaderParser);
  }
  /** Returns the current list of parsers itself, not a copy. */
  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }
}
