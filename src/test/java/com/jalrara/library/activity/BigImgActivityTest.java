package com.jalrara.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.jalrara.library.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen viewer shows the picture it is given, as a "file" path (a picked voucher) or as
 * a "url" (a stored picture).
 */
@RunWith(RobolectricTestRunner.class)
public class BigImgActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 40 x 20 PNG: its 2:1 shape tells it apart from any other picture. */
    private File picture() throws Exception {
        File file = folder.newFile("voucher.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Glide decodes off the main thread; run the main looper until the picture arrives. */
    private Drawable shown(BigImgActivity activity) throws InterruptedException {
        ImageView show = activity.findViewById(R.id.show);
        for (int i = 0; i < 100 && show.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return show.getDrawable();
    }

    private BigImgActivity start(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImgActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(BigImgActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFileItIsGiven() throws Exception {
        Drawable drawable = shown(start("file", picture().getAbsolutePath()));
        assertNotNull(drawable);
        assertEquals(2 * drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), 1);
    }

    @Test
    public void showsTheUrlItIsGiven() throws Exception {
        Drawable drawable = shown(start("url", Uri.fromFile(picture()).toString()));
        assertNotNull(drawable);
        assertEquals(2 * drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth(), 1);
    }
}
