/*
 * Runs a two-label print job end to end on Robolectric with native graphics and checks the printed
 * sheets against a direct render. Both labels are drawn and turned into JSON first; the job is
 * then started, and the data is committed only when the printer reports free buffer for page 1.
 * Each onProgress names a PNG file written on the printer side. The test decodes those files,
 * compares them pixel by pixel with JCPrinter.renderPage of the same JSON, and checks that the
 * task logged a diff for the second page.
 */
package com.melbebex.www.jcprintersdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Labels printed through JCPrinter go through ProtocolV6PrinterTask (rows in LZO1X batches, the
 * second page as a diff against the first) to the printer stand-in, which rebuilds each page from
 * the bytes it was sent: its PNG sheets match the labels drawn directly, dot for dot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtocolV6PrinterTaskTest {

    /**
     * Image-processing info shared by both pages: a 45 x 25 label at printMultiple 8 with no
     * margin, offset or rotation. 45 × 8 = 360 and 25 × 8 = 200 are the sheet sizes asserted
     * below.
     */
    private static final String INFO = "{\"printerImageProcessingInfo\": {\"orientation\":0, \"margin\": [0,0,0,0],"
            + " \"printQuantity\": 1, \"horizontalOffset\": 0, \"verticalOffset\": 0, \"width\":45.0, \"height\":25.0,"
            + " \"printMultiple\":8.0, \"epc\": \"\"}}";

    @Test
    public void printedSheetsMatchTheLabelsDrawn() throws Exception {
        JCPrinter printer = JCPrinter.getInstance(RuntimeEnvironment.getApplication());
        // The printer is closed before connect so the test starts from a disconnected state;
        // connect must then return 0.
        printer.close();
        assertEquals(0, printer.connect("DC:0D:30:12:34:56"));
        // Drawn as PrintMainActivity draws its labels: a text line and the agreement's QR code.
        List<String> jsons = new ArrayList<>(), infos = new ArrayList<>();
        for (String code : new String[]{"XY20240001", "XY20240002"}) {
            printer.drawEmptyLabel(45, 25, 0, Arrays.asList("pingfang_medium_0.ttf"));
            printer.drawLabelText(2f, 6.633333f, 43, 3.8333333f, "协议号：" + code, "宋体", 2.4f, 0, 0, 1, 2, 0, 0, new boolean[4]);
            printer.drawLabelQrCode(34.785713f, 1, 8, 8, code, 31, 0);
            jsons.add(new String(printer.generateLabelJson(), StandardCharsets.UTF_8));
            infos.add(INFO);
        }
        List<String> sheets = new ArrayList<>();
        // A lambda can only capture effectively final locals, so the error code is kept in a
        // one-element array. The latch is released by the last page's progress, by any error or by
        // a cancel.
        int[] error = {0};
        CountDownLatch done = new CountDownLatch(1);
        // The total of 2 matches the two labels; the end condition below waits for page 2, copy 1.
        printer.setTotalPrintQuantity(2);
        printer.startPrintJob(3, 1, 1, new PrintCallback() {
            @Override
            public void onProgress(int pageIndex, int quantityIndex, HashMap<String, Object> printInfo) {
                sheets.add((String) printInfo.get("file"));
                // endPrintJob is called from the last page's progress, before the latch lets the
                // test go on.
                if (pageIndex == 2 && quantityIndex == 1) {
                    printer.endPrintJob();
                    done.countDown();
                }
            }

            @Override
            public void onError(int errorCode) {
                // The one-argument form passes page 0 to the two-argument form, so both error
                // paths record the code and end the wait.
                onError(errorCode, 0);
            }

            @Override
            public void onError(int errorCode, int pageIndex) {
                error[0] = errorCode;
                done.countDown();
            }

            @Override
            public void onCancelJob(boolean byApp) {
                done.countDown();
            }

            @Override
            public void onBufferFree(int pageIndex, int bufferSize) {
                // Both labels are committed in one call, and only once the printer reports free
                // buffer for page 1.
                if (pageIndex == 1) {
                    printer.commitData(jsons, infos);
                }
            }
        });
        // Waits at most 60 seconds. A timeout, a non-zero error code or a sheet count other than 2
        // fails the test.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals(0, error[0]);
        assertEquals(2, sheets.size());

        int[] first = null;
        for (int i = 0; i < 2; i++) {
            // The reference image is drawn from the same JSON and info, with the same 3 that
            // startPrintJob was given, so any difference comes from the bytes the printer side
            // rebuilt.
            Bitmap expected = JCPrinter.renderPage(jsons.get(i), infos.get(i), 3);
            byte[] png = Files.readAllBytes(Paths.get(sheets.get(i)));
            Bitmap printed = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(360, printed.getWidth());
            assertEquals(200, printed.getHeight());
            assertArrayEquals("sheet " + (i + 1), pixels(expected), pixels(printed));
            if (first == null) {
                first = pixels(printed);
            } else {
                // The two labels carry different codes, so their sheets must differ; the hash
                // comparison checks that the second sheet is not a copy of the first.
                assertNotEquals(Arrays.hashCode(first), Arrays.hashCode(pixels(printed)));
            }
        }
        // The second label went as a diff: only the rows up to its last changed row were sent.
        assertTrue(ShadowLog.getLogsForTag("ProtocolV6PrinterTask").stream()
                .anyMatch(log -> log.msg.contains("diffData.size():")));
    }

    /** The page's pixels, black and white as 1 and 0 (and at least some black). */
    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int black = 0;
        for (int i = 0; i < pixels.length; i++) {
            // A pixel counts as black only when its RGB is 0, with alpha ignored. Any other shade
            // counts as white, in both images alike.
            pixels[i] = (pixels[i] & 0xFFFFFF) == 0 ? 1 : 0;
            black += pixels[i];
        }
        // Requiring more than 100 black dots stops two blank pages from passing the equality
        // check.
        assertTrue(black > 100);
        return pixels;
    }
}
