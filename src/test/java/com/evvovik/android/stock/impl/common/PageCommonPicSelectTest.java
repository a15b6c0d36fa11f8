/*
 * Drives the picture picker the way the app reaches it. A user page opens from a real Intent and
 * calls gotoPage for the picker, and the test then builds the picker from the Intent that call
 * recorded. A ContentProvider registered under the MediaStore authority answers image queries from
 * a static path list. setUp fills that list with ten small files, one 1 MiB file and one path with
 * no file behind it. clear runs before and after each test: it tears down the opened pages and
 * empties the shared path list and the page history. The tests cover multiple choice with its
 * nine-picture cap, confirming without storage permission, and single choice handed on to another
 * page.
 */
package com.evvovik.android.stock.impl.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.R;
import com.evvovik.android.stock.runtime.AppPageMap;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.stock.dszt.user.PageUserMachine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture picker opened from a page as the app opens it, over a MediaStore of local files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h800dp")
public class PageCommonPicSelectTest {

    /** MediaStore's image table: one _data row per path. */
    public static class Photos extends ContentProvider {
        /**
         * Static so the test can fill it and the provider instance Robolectric creates can read
         * it; it outlives each test, which is why clear empties it.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // One row per path, in list order; projection, selection and sort are ignored, so the
            // picker sees exactly the paths the test lists.
            for (String p : paths) c.addRow(new Object[]{p});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();
    private final List<String> small = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs clear first, since the static path list and the page history could still hold
        // entries from an earlier test.
        clear();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Ten 100-byte files, p0 to p9; small keeps them in order so results can be compared
        // against them.
        for (int i = 0; i < 10; i++) small.add(file(dir, "p" + i + ".jpg", 100));
        Photos.paths.addAll(small);
        // Inserted at index 1, so the list reads p0, big.jpg, p1 to p9, then gone.jpg; the grid
        // count of ten expects the picker to leave out both the 1 MiB file and the path with no
        // file behind it.
        Photos.paths.add(1, file(dir, "big.jpg", 1048576));
        Photos.paths.add(new File(dir, "gone.jpg").getPath());
        // Registers Photos under the MediaStore authority, so the picker's image queries reach it.
        Robolectric.buildContentProvider(Photos.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clear() {
        // Each page built by open is torn down through pause, stop and destroy.
        for (ActivityController<? extends Activity> c : pages) c.pause().stop().destroy();
        pages.clear();
        Photos.paths.clear();
        try {
            // Empties the page history through its pageList field, so pages from one test are not
            // found as previous pages in the next.
            java.lang.reflect.Field list = PageHistory.class.getDeclaredField("pageList");
            list.setAccessible(true);
            ((List<?>) list.get(PageHistory.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RtEnv.destory();
    }

    private static String file(File dir, String name, int size) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f.getPath();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent it) throws Exception {
        // Robolectric records the Intent but starts nothing, so the activity class is read from
        // the Intent's component and built with that same Intent, keeping its extras.
        Class<T> cls = (Class<T>) Class.forName(it.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, it).setup();
        pages.add(c);
        // Runs the work posted to the main looper, such as loading the grid, before the caller
        // inspects the page.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private PageCommonPicSelect openPicker(PageUserMachine from, Bundle params) throws Exception {
        from.gotoPage(AppPageMap.common_selectPic, params);
        return open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void multipleChoiceReturnsUpToNinePicturesToThePreviousPage() throws Exception {
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        PageCommonPicSelect picker = openPicker(machine, null);
        RecyclerView grid = picker.findViewById(R.id.rcv_pic);
        assertEquals(10, grid.getAdapter().getItemCount());

        // The tenth tap is refused: the label keeps the count at 9, and a toast reports the cap.
        for (int i = 0; i < 10; i++) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        assertEquals("确定(9)", ((TextView) picker.findViewById(R.id.title_right_txt)).getText().toString());
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());

        // Confirming hands the selection back to the user page; idling the looper lets the finish
        // and the delivery of back data complete.
        picker.findViewById(R.id.title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // The result is the first nine small files in grid order, so neither big.jpg nor gone.jpg
        // reached the grid.
        assertEquals(small.subList(0, 9),
                machine.getBackData().getStringArrayList(PageCommonPicSelect.KEY_SELECTE_RESULT));
    }

    @Test
    public void confirmWithoutStoragePermissionKeepsThePickerOpen() throws Exception {
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        // Permissions are denied only after the user page has opened, so the picker itself starts
        // without them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PageCommonPicSelect picker = openPicker(machine, null);
        picker.findViewById(R.id.title_right).performClick();
        assertFalse(picker.isFinishing());
    }

    @Test
    public void singleChoiceSendsTheTappedPictureToTheTransferPage() throws Exception {
        PageUserMachine machine = open(new Intent(RuntimeEnvironment.getApplication(), PageUserMachine.class));
        Bundle params = new Bundle();
        params.putBoolean(PageCommonPicSelect.KEY_SELECTE_SINGLE, true);
        params.putString(PageCommonPicSelect.KEY_RESULT_TRANSFER, AppPageMap.user_clipHead);
        PageCommonPicSelect picker = openPicker(machine, params);
        // With single choice the confirm button is gone, and a tap on a picture picks it.
        assertEquals(View.GONE, picker.findViewById(R.id.title_right).getVisibility());

        RecyclerView grid = picker.findViewById(R.id.rcv_pic);
        // The tap goes to the image view inside the item; position 2 holds p2.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_pic).performClick();
        assertTrue(picker.isFinishing());
        Intent next = shadowOf(picker).getNextStartedActivity();
        // AppPageMap names pages by class name, so the started Intent's component equals the
        // transfer key.
        assertEquals(AppPageMap.user_clipHead, next.getComponent().getClassName());
        Bundle sent = next.getBundleExtra(PageHistory.KEY_PAGE_PARAM);
        assertEquals(small.subList(2, 3), sent.getStringArrayList(PageCommonPicSelect.KEY_SELECTE_RESULT));
        // The forwarded params name the picker as the page they came from.
        assertEquals(AppPageMap.common_selectPic, sent.getString(PageHistory.KEY_FROM));
    }
}
