/*
 * Runs a list of image header parsers in order against one image source until one of them gives an
 * answer, and returns either an orientation int or an image type. Each public entry point takes
 * one kind of source: a rewindable file descriptor, a markable stream or a byte buffer. It wraps
 * that source in a callback that puts the source back at its start after each parser, then passes
 * the callback to runOrientationParsers or runTypeParsers. Those loops stop at the first result
 * that is not the "unknown" value, which is -1 for orientation and UNKNOWN for type. Parser order
 * therefore decides which parser wins when several could answer.
 */
package com.bumptech.glide.load;

import recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    /**
     * Each parser gets a new buffered stream over a descriptor that was rewound first, so no
     * parser sees bytes that another parser consumed. The descriptor is rewound again afterwards,
     * on both the normal and the failing path.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return runOrientationParsers(list, new OrientationCallback() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                int orientation;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        try {
                            recyclableBufferedInputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // Reached only when construction and parsing both succeeded, so the stream is
                // non-null here.
                try {
                    recyclableBufferedInputStream.close();
                } catch (IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream yields -1 without consulting any parser.
     */
    public static int getOrientationFromStream(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Every parser restarts from the same byte through mark and reset, so a stream without
        // mark support is wrapped in a buffered stream that has it.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024). Under the InputStream mark contract,
        // a parser that reads further than this before the reset can leave the mark invalid, and
        // the reset may then fail.
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return runOrientationParsers(list, new OrientationCallback() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, arrayPool);
                } finally {
                    // Runs even when the parser throws, so the stream is back at the mark for the
                    // next parser or for the caller.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1 and never runs the parsers after it. An empty list,
     * or a list where every parser returns -1, gives -1. For example, results -1, 6, 3 give 6, and
     * the third parser is never called. An exception from any parser propagates and ends the loop.
     */
    public static int runOrientationParsers(List<ImageHeaderParser> list, OrientationCallback orientationCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationCallback.parseOrientation(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Lets one loop serve any source: each implementation asks one parser for its answer and must
     * restore its source afterwards.
     */
    public interface OrientationCallback {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Follows the same per-parser rewind and close pattern as getOrientation but asks for the
     * image type; getType is called here without the array pool.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(recyclableBufferedInputStream);
                } catch (Throwable th) {
                    if (recyclableBufferedInputStream != null) {
                        try {
                            recyclableBufferedInputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                try {
                    recyclableBufferedInputStream.close();
                } catch (IOException unused) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * A null stream yields UNKNOWN. Otherwise the stream is made markable and marked with the same
     * 5242880-byte limit as in getOrientationFromStream.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        if (inputStream == null) {
            return imageType;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream inputStream2 = inputStream;
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Each parser starts at the buffer's original position, which is restored after every parser.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        // A null buffer gives UNKNOWN without running any parser.
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        if (byteBuffer == null) {
            return imageType;
        }
        final ByteBuffer byteBuffer2 = byteBuffer;
        return runTypeParsers(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parseImageType(ImageHeaderParser imageHeaderParser) throws IOException {
                // Only the position is saved and restored; the limit and the bytes are left as the
                // parser leaves them.
                int position = byteBuffer2.position();
                try {
                    return imageHeaderParser.getType(byteBuffer2);
                } finally {
                    byteBuffer2.position(position);
                }
            }
        });
    }

    /**
     * Mirrors runOrientationParsers with UNKNOWN as the "no answer" value: the first type other
     * than UNKNOWN wins, and an empty list returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType runTypeParsers(List<ImageHeaderParser> list, TypeCallback typeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseImageType = typeCallback.parseImageType(list.get(i));
            if (parseImageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseImageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Counterpart of OrientationCallback for image types; each implementation must return its
     * source to the same start position for the next parser.
     */
    public interface TypeCallback {
        ImageHeaderParser.ImageType parseImageType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
