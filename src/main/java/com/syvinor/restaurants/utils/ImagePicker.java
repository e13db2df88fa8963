/*
 * Builds a chooser that offers gallery apps and camera apps, then turns the returned result into
 * the file path of a downscaled copy. Camera output goes to a fixed temp file in the external
 * cache, shared through the FileProvider authority. getImageUrl falls back to that file when the
 * result carries no URI or points at it. Compression decodes the image, caps the longer side at
 * 1200 px, inserts the bitmap into MediaStore and reads back the "_data" path of the new entry.
 * Every compressed result therefore adds a new image to the device's media store.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static final String TEMP_IMAGE_NAME = "tempImage";
    private static final int MINIMUM_COMPRESSION_DIMENSION = 1200;
    private static final String FILE_PROVIDER_AUTHORITY = "com.syvinor.restaurants" +
            ".fileprovider";
    /**
     * Created lazily on the first getInstance call; the class keeps no per-call state.
     */
    private static ImagePicker imagePicker;

    public static ImagePicker getInstance() {
        if (imagePicker == null) {
            imagePicker = new ImagePicker();
        }

        return imagePicker;
    }

    /**
     * Get Intent to pick image or capture image from camera. This intent does not handle
     * runtime permissions, so make sure permission is granted before calling this intent.
     * Receive result of intent in onActivityResult. And call #getImageUrl(Intent data,
     * Context context) method
     */
    public Intent getPickImageIntent(Context context) {
        Intent chooserIntent = null;

        List<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePhotoIntent.putExtra("return-data", true);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context,
                        FILE_PROVIDER_AUTHORITY,
                        getTempCacheFile(context)));

        // Each app that can handle an intent gets its own copy pinned to its package. Camera apps
        // are added last.
        addIntentsToList(context, intentList, pickIntent);
        addIntentsToList(context, intentList, takePhotoIntent);

        // The last entry, a camera app when one exists, becomes the chooser's main target and the
        // rest are shown as extra choices. If no app matches, null is returned.
        if (intentList.size() > 0) {
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    "Choose an Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new Parcelable[]{}));
        }

        return chooserIntent;
    }

    private void addIntentsToList(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resInfo =
                context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
    }

    /**
     * Compress image and return url to the compressed image.
     *
     * @param data result intent of the pick image intent
     */
    public String getImageUrl(Intent data, Context context) {
        File file = getTempCacheFile(context);

        String imagePath;
        // No data, or a URI containing the temp file's path, means the camera wrote to the temp
        // file.
        if (data == null || data.getData() == null ||
                data.getData().toString().contains(file.toString())) {

            imagePath = Uri.fromFile(getTempCacheFile(context)).getPath();
        } else {
            Uri imageUri = data.getData();
            Cursor cursor = context.getContentResolver().query(
                    imageUri,
                    null,
                    null,
                    null,
                    null);
            cursor.moveToFirst();
            // The "_data" column may be missing; a negative index yields a null path, which sends
            // the image through the copy step below.
            int dataColumn = cursor.getColumnIndex("_data");
            String imageFilePath = dataColumn < 0 ? null : cursor.getString(dataColumn);

            if (imageFilePath != null) return getCompressedImagePath(context, imageFilePath);
            // Without a file path, the picked image is copied to the temp file and compressed from there.
            copyToFile(context, imageUri, file);
            imagePath = file.getPath();
        }

        // If the temp file does not exist, the raw path is returned without any decoding.
        return file.exists() ? getCompressedImagePath(context, imagePath) : imagePath;
    }

    private void copyToFile(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns 0 or -1.
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        } catch (IOException e) {
            // I/O failures surface as an unchecked exception to the caller of getImageUrl.
            throw new RuntimeException(e);
        }
    }

    private File getTempCacheFile(Context context) {
        // A fixed name means every capture or copy overwrites the same cache file.
        File file = new File(context.getExternalCacheDir(), TEMP_IMAGE_NAME);
        file.getParentFile().mkdirs();
        return file;
    }

    private String getCompressedImagePath(Context context, String imagePath) {
        return getRealPathFromURI(context, getCompressedImage(context, imagePath));
    }

    private Bitmap getCompressedImage(Context context, String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        double actualWidth = bm.getWidth();
        double actualHeight = bm.getHeight();

        // Scale the longer side down to the limit, keeping the aspect ratio
        if (actualWidth > MINIMUM_COMPRESSION_DIMENSION || actualHeight > MINIMUM_COMPRESSION_DIMENSION) {
            if (actualWidth > actualHeight) {
                // Example: 4000x3000 gives a ratio of 1.333, so the height becomes 900 and the
                // width 1200. A 1000x800 image is left at its size.
                actualHeight = MINIMUM_COMPRESSION_DIMENSION / (actualWidth / actualHeight);
                actualWidth = MINIMUM_COMPRESSION_DIMENSION;
            } else {
                actualWidth = MINIMUM_COMPRESSION_DIMENSION / (actualHeight / actualWidth);
                actualHeight = MINIMUM_COMPRESSION_DIMENSION;
            }
        }
        // The casts truncate fractional sizes toward zero.
        return Bitmap.createScaledBitmap(bm, (int) actualWidth, (int) actualHeight, true);
    }

    public String getRealPathFromURI(Context context, Bitmap bitmap) {
        Uri tempUri = getImageUri(context, bitmap);

        Cursor cursor = context.getContentResolver().query(
                tempUri,
                null,
                null,
                null,
                null);
        cursor.moveToFirst();
        // The returned path is the "_data" column of the row that insertImage just created.
        return cursor.getString(cursor.getColumnIndex("_data"));
    }

    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // insertImage stores the bitmap as a new gallery entry titled "Title" and returns its
        // content URI as a string.
        String path = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                inImage,
                "Title",
                null);
        return Uri.parse(path);
    }
}
