/*
 * Saves a bitmap as a lossless PNG into a Pictures subfolder named by the app_name string and
 * returns the saved image's Uri, or null. On Android 10 (Q) and later it inserts a MediaStore row
 * and writes through the resolver's stream. On older versions it writes a file directly, builds a
 * FileProvider Uri for it and asks the media scanner to index it. Exceptions along the way are
 * caught, so they reach the caller as null.
 */
package app.wallpaper.action;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditActivity activity;
    public final Bitmap bitmap;

    public SaveImageCoroutine(EditActivity editActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = editActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new SaveImageCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        // Hands on the saved image's Uri.
        return ((SaveImageCoroutine) create(any, (Continuation) any2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object any) {
        OutputStream outputStream;
        ResultKt.throwOnFailure(any);
        // The bitmap is captured at construction and create passes the same one on, so every run
        // writes that bitmap.
        Bitmap bitmap = this.bitmap;
        EditActivity editActivity = this.activity;
        try {
            // The timestamp uses the time_pattern resource in the default locale, and the file
            // name is save_pattern, then that timestamp, then .png.
            String format = new SimpleDateFormat(editActivity.getString(R.string.time_pattern), Locale.getDefault()).format(new Date());
            String fileName = editActivity.getString(R.string.save_pattern) + format + ".png";
            Uri uri = null;
            File file = null;
            // Only the MediaStore branch uses this relative path; the older branch builds the same
            // folder from the public Pictures directory.
            String relativePath = Environment.DIRECTORY_PICTURES + File.separator + editActivity.getResources().getString(R.string.app_name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: write through MediaStore
                ContentValues contentValues = new ContentValues();
                // These keys are the MediaStore column names for display name, MIME type and
                // relative path.
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", relativePath);
                Uri insert = editActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // If the insert is refused, no stream is opened, nothing is written and no Uri is
                // handed on.
                if (insert != null) {
                    uri = insert;
                    outputStream = editActivity.getContentResolver().openOutputStream(insert);
                } else {
                    outputStream = null;
                }
            } else {
                File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The app_name subfolder is made on the first save.
                file = new File(new File(publicDirectory, editActivity.getResources().getString(R.string.app_name)), fileName);
                file.getParentFile().mkdirs();
                // The FileProvider authority is the app_name string. getUriForFile throws if the
                // file lies outside the provider's configured paths, and the catch below turns
                // that into null.
                uri = FileProvider.getUriForFile(editActivity, editActivity.getString(R.string.app_name), file);
                outputStream = new FileOutputStream(file);
            }
            if (outputStream != null) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            if (outputStream != null) {
                outputStream.flush();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            // The gallery scans the direct file once it is written.
            if (file != null) {
                MediaScannerConnection.scanFile(editActivity, new String[]{file.toString()}, null, null);
            }
            // On Android 10 and later this is the inserted row's Uri; on older versions it is the
            // FileProvider Uri, not a file path.
            return uri;
        } catch (Exception e) {
            // Every failure is printed and swallowed; the caller then gets no Uri.
            e.printStackTrace();
        }
        return null;
    }
}
