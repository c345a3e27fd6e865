/*
 * Checks the ParentBean draft store round trip through SQLiteUtils, backed by GreenDAO set up on
 * the Robolectric application. The test clears the table, adds one draft, and reads all drafts
 * back to check the count and mother name. It then deletes that row and confirms that none remain.
 */
package com.jalrara.umbilicalcord.greendao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.jalrara.umbilicalcord.bean.ParentBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline draft store: a ParentBean kept through SQLiteUtils reads back and deletes. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteUtilsTest {
    @Test
    public void draftIsStoredReadBackAndDeleted() {
        GreenDaoHelper.getInstance().setupGreenDao(RuntimeEnvironment.getApplication());
        SQLiteUtils db = SQLiteUtils.getInstance();
        // Cleared first, so the expected count of 1 does not depend on rows left by earlier runs.
        db.deleteAllContact();
        ParentBean draft = new ParentBean();
        draft.setPartyA("1");
        draft.setMotherName("王芳");
        db.addContacts(draft);

        List<ParentBean> all = db.selectAllContacts();
        assertEquals(1, all.size());
        assertEquals("王芳", all.get(0).getMotherName());

        // Deletes the row returned by the read, not the draft object that was built, then checks
        // the table is empty.
        db.deleteContacts(all.get(0));
        assertTrue(db.selectAllContacts().isEmpty());
    }
}
