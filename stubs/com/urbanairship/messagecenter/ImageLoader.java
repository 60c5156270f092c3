// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// loads an image from a URL into an ImageView off the main thread, showing a placeholder meanwhile.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.urbanairship.util.BitmapUtils;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader shared(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Shows the placeholder, then the image once loaded (if the view was not given another URL meanwhile). */
    public void load(String url, int placeholder, ImageView imageView) {
        imageView.setTag(url);
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = BitmapUtils.fetchScaledBitmap(context, new URL(url), width, height);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) {
                mainHandler.post(() -> {
                    if (url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
