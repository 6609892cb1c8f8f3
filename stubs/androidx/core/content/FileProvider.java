// Stand-in for AndroidX's FileProvider: content:// Uris for files under the app's files dir,
// served read-only by this provider.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FileProvider extends ContentProvider {

    // The content Uris of one authority
    public static SimplePathStrategy getPathStrategy(Context context, String authority) { return new SimplePathStrategy(context, authority); }

    public static class SimplePathStrategy {
        public final Context context;
        public final String authority;

        public SimplePathStrategy(Context context, String authority) { this.context = context; this.authority = authority; }

        // content://authority/<path relative to the files dir>
        public Uri getUriForFile(File file) {
            try {
                String root = context.getFilesDir().getCanonicalPath(), path = file.getCanonicalPath();
                if (!path.startsWith(root + File.separator))
                    throw new IllegalArgumentException("Not under the files dir: " + file);
                // The path has no root tag here, while FileProvider puts a root name from its
                // paths XML first and can serve roots other than the files dir.
                return new Uri.Builder().scheme("content").authority(authority)
                        .path(path.substring(root.length())).build();
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    // The file a Uri names, or null if it is outside the files dir
    private File file(Uri uri) {
        if (uri.getPath() == null) return null;
        try {
            File root = getContext().getFilesDir().getCanonicalFile();
            File f = new File(root, uri.getPath()).getCanonicalFile();
            return f.getPath().startsWith(root.getPath() + File.separator) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = file(uri);
        if (f == null) throw new FileNotFoundException("Not under the files dir: " + uri);
        // The mode is ignored and the file always opens read-only; FileProvider honours write
        // modes.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // This uses URLConnection's name table, not the MimeTypeMap extension lookup that
        // FileProvider uses.
        String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File f = file(uri);
        if (projection == null) projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        List<String> cols = new ArrayList<>();
        List<Object> vals = new ArrayList<>();
        for (String c : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(c)) { cols.add(c); vals.add(uri.getLastPathSegment()); }
            else if (OpenableColumns.SIZE.equals(c)) { cols.add(c); vals.add(f != null ? f.length() : null); }
        }
        MatrixCursor cursor = new MatrixCursor(cols.toArray(new String[0]), 1);
        cursor.addRow(vals.toArray());
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("No external inserts"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // FileProvider deletes the file and returns 1 or 0; this stub throws instead.
        throw new UnsupportedOperationException("No external deletes");
    }
}
