package com.cyrotor.centalinemacau.ui.splash;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The host phone's media store (authority "media"), which the start command registers: it keeps each
 * picture saved to it (MediaStore.Images.Media.insertImage, a picker's query) as a file under the
 * external Pictures folder and a row of the store's columns, and answers queries on the files and images
 * tables alike. {@link #put} is a picture that the phone's camera took. {@link Microphone} writes the file of
 * a recording as a microphone does.
 */
public class HostMedia extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // An in-memory database (no path), so every run starts with an empty store and rows last
        // only as long as this provider.
        db = SQLiteDatabase.create(null);
        // media_type defaults to 1, so every inserted row passes the images filter in where()
        // unless its values set another type. _size stays 0 until measure() finds bytes in the
        // file.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " description TEXT, mime_type TEXT, media_type INTEGER DEFAULT 1, width INTEGER DEFAULT 0,"
                + " height INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** The rows a uri names: one by its id, the images table's alone, or all files. */
    private static String where(Uri uri, String selection, List<String> args) {
        List<String> all = new ArrayList<>();
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            all.add("_id=?");
            // The id goes first because "_id=?" comes first in the joined clause, ahead of the
            // selection's own ? arguments. For example, .../images/media/7 with "title=?" and
            // ["a"] gives "_id=? AND media_type=1 AND (title=?)" with ["7", "a"]. Callers
            // therefore pass a mutable copy.
            args.add(0, last);
        }
        if (uri.getPathSegments().contains("images")) {
            all.add("media_type=1");
        }
        if (selection != null && !selection.isEmpty()) {
            all.add("(" + selection + ")");
        }
        // "1" keeps the WHERE clause valid when nothing narrows it, and matches every row.
        return all.isEmpty() ? "1" : String.join(" AND ", all);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>(selectionArgs == null ? List.of() : List.of(selectionArgs));
        if (uri.getPathSegments().contains("thumbnails")) {
            // No thumbnails are kept: readers fall back to the picture itself.
            return new android.database.MatrixCursor(projection == null ? new String[] {"_id"} : projection);
        }
        // Measured before every query, because a picture's bytes are written after its row is
        // inserted (put() inserts, then writes).
        measure();
        String where = where(uri, selection, args);
        String columns = projection == null ? "*" : String.join(", ", projection);

        return db.rawQuery("SELECT " + columns + " FROM files WHERE " + where
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), args.toArray(new String[0]));
    }

    /** A query by arguments (a picker's pages): its order and its page of rows kept. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (order == null && columns != null) {
            // With no direction the int reads as 0, which is not descending, so the order is
            // ascending.
            boolean down = args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
            order = String.join(", ", columns) + (down ? " DESC" : "");
        }
        if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            // The String query has no slot for a page, so the page rides on ORDER BY, which SQL
            // needs before LIMIT anyway. _id orders it when no order is given: limit 60, offset
            // 120 gives "ORDER BY _id LIMIT 60 OFFSET 120".
            order = (order == null ? "_id" : order) + " LIMIT " + args.getInt(ContentResolver.QUERY_ARG_LIMIT)
                    + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        } else if (args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) != null) {
            // The page as SQL text ("60 offset 120"), as the media store's own provider appends it.
            order = (order == null ? "_id" : order) + " LIMIT " + args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        }
        return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // The nanosecond suffix keeps two pictures of the same name in separate files. The file
        // itself only appears when something writes to it.
        File file = new File(folder, (name == null ? "IMG" : name) + "_" + System.nanoTime() + ".jpg");
        long now = System.currentTimeMillis();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.BUCKET_ID, folder.getPath().hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds: at now = 5_250 they are 5 and
        // 5_250.
        row.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, now);
        if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        }
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, row));
        // The picture's file, as the resolver opens it to write and to read.
        ShadowContentResolver files = Shadow.extract(getContext().getContentResolver());
        // Each open gets a fresh stream on the file, so a picture can be written and then read any
        // number of times.
        files.registerOutputStreamSupplier(saved, () -> open(() -> new FileOutputStream(file)));
        files.registerInputStreamSupplier(saved, () -> open(() -> new FileInputStream(file)));
        return saved;
    }

    /**
     * The suppliers cannot throw checked exceptions, so a file that cannot be opened surfaces as
     * an IllegalStateException.
     */
    private static <T> T open(java.util.concurrent.Callable<T> stream) {
        try {
            return stream.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>(selectionArgs == null ? List.of() : List.of(selectionArgs));
        return db.update("files", values, where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>(selectionArgs == null ? List.of() : List.of(selectionArgs));
        return db.delete("files", where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Going through query() applies the uri's id and runs measure(). No row for the uri is a
        // FileNotFoundException.
        try (Cursor row = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** The size and measures of each picture written since, as the phone's media scanner gives them. */
    private void measure() {
        // Only rows still at _size 0. A file that is still empty or absent stays at 0 and is
        // looked at again on the next query.
        try (Cursor rows = db.rawQuery("SELECT _id, _data FROM files WHERE _size=0", null)) {
            while (rows.moveToNext()) {
                File file = new File(rows.getString(1));
                BitmapFactory.Options size = new BitmapFactory.Options();
                // Bounds only: width and height are read without decoding the pixels.
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), size);
                ContentValues measured = new ContentValues();
                measured.put(MediaStore.MediaColumns.SIZE, file.length());
                measured.put(MediaStore.MediaColumns.WIDTH, size.outWidth);
                measured.put(MediaStore.MediaColumns.HEIGHT, size.outHeight);
                db.update("files", measured, "_id=?", new String[] {rows.getString(0)});
            }
        }
    }

    /** A picture NAME that the phone's camera takes into the gallery: a plain shape in a colour of its own. */
    public static Uri put(android.content.Context context, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap picture = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // floorMod keeps the hue in 0..359 for negative hash codes too, and the same name always
        // gets the same colour.
        canvas.drawColor(Color.HSVToColor(new float[] {Math.floorMod(name.hashCode(), 360), 0.5f, 0.9f}));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(name, 24, 200, paint);
        // Written after the insert, through the stream that insert() registered for this uri.
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    /** The host's microphone: a recording's file is written as the recorder runs, one silent AAC frame each 23 ms. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // ADTS: AAC LC, 44.1 kHz, mono; each frame a silent one.
            byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x01, (byte) 0xBF, (byte) 0xFC, 0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};
            // Opened after super.stop(), at the path the recorder was given.
            try (RandomAccessFile out = new RandomAccessFile(getOutputPath(), "rw")) {
                // Counts down from elapsed/23 to 0 inclusive, which is elapsed/23 + 1 frames. 1000
                // ms gives 43 + 1 = 44, and a stop right after the start still writes one frame.
                for (long n = (System.currentTimeMillis() - started) / 23; n >= 0; n--) {
                    out.write(frame);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
