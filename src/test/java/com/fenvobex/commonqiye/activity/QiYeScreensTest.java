/*
 * Robolectric tests run the sub-user list, add screen and permission screen against a local
 * ApiServer, checking both the views and the server's in-memory lists. Each test starts a fresh
 * server and points BASE_URL at it before any activity is built, since WebUtil reads that field
 * per request. Requests run on real threads, so await sleeps and idles the main looper until
 * WebUtil's posted callbacks have run. Server state is seeded and checked directly through subs
 * and refs.
 */
package com.fenvobex.commonqiye.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonqiye.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QiYeScreensTest {
    ApiServer server = new ApiServer();

    @Before
    public void startServer() throws Exception {
        // start(0) asks for any free port, so the URL is rebuilt from the returned port each time.
        WebUtil.BASE_URL = "http://127.0.0.1:" + server.start(0) + "/index.php?m=";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; two seconds without fail. */
    static void await(BooleanSupplier done) {
        // 100 rounds of 20 ms make the two seconds; each idle runs the callbacks WebUtil posted to
        // the main looper.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails instead of passing.
        assertTrue(done.getAsBoolean());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void addTwoSubs() {
        // Ids 1 and 2 are what the server matches a delete's enterprise_user_id against.
        server.subs.add(Map.of("id", "1", "contacts", "张三", "phone", "131"));
        server.subs.add(Map.of("id", "2", "contacts", "李四", "phone", "132"));
    }

    @Test
    public void subUserListShowsEmptyStateThenRowsAfterResume() {
        ActivityController<QiYe_SubManList> controller = Robolectric.buildActivity(QiYe_SubManList.class).setup();
        QiYe_SubManList list = controller.get();
        View empty = list.mLlStateful.getChildAt(0);
        await(() -> empty.getVisibility() == View.VISIBLE);
        addTwoSubs();
        // Rows added on the server show only after a reload, which this pause and resume trigger.
        controller.pause().resume();
        await(() -> list.mRecyclerView.getChildCount() == 2 && empty.getVisibility() == View.GONE);
        assertEquals("李四", text(list.mRecyclerView.getChildAt(1), R.id.tv_name));
        assertEquals("132", text(list.mRecyclerView.getChildAt(1), R.id.tv_phone));
    }

    @Test
    public void deleteAsksFirstAndDropsTheRow() {
        addTwoSubs();
        QiYe_SubManList list = Robolectric.buildActivity(QiYe_SubManList.class).setup().get();
        await(() -> list.mRecyclerView.getChildCount() == 2);
        list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // The first tap is cancelled, so only the second, confirmed tap may delete; the later
        // count of 1 proves the cancel sent nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnLeft).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_del).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要删除张三?", text(dialog, R.id.mContent));
        dialog.findViewById(R.id.mBtnRight).performClick();
        // Waits on server and adapter together, so the row must be gone from both.
        await(() -> server.subs.size() == 1 && list.adapter.getItemCount() == 1);
        assertEquals("李四", list.adapter.getList().get(0).getContacts());
    }

    @Test
    public void addOpensFromTitleBarAndSendsOnlyFilledFields() {
        ActivityController<QiYe_SubManList> controller = Robolectric.buildActivity(QiYe_SubManList.class).setup();
        QiYe_SubManList list = controller.get();
        list.findViewById(R.id.tv_title02).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QiYe_AddManAc.class.getName(), intent.getComponent().getClassName());
        QiYe_AddManAc add = Robolectric.buildActivity(QiYe_AddManAc.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("王五");
        add.findViewById(R.id.tv_submit).performClick();
        // With the phone still empty, submit only toasts and sends nothing.
        assertEquals(1, ShadowToast.shownToastCount());

        ((TextView) add.findViewById(R.id.et_phone)).setText("133");
        add.findViewById(R.id.tv_submit).performClick();
        // isFinishing turns true only once onSuccess has run for a code 1 answer.
        await(add::isFinishing);
        assertEquals(1, server.subs.size());
        controller.pause().resume();
        await(() -> list.mRecyclerView.getChildCount() == 1);
        assertEquals("王五", text(list.mRecyclerView.getChildAt(0), R.id.tv_name));
    }

    Qiye_ManQuanXianAc openPermissions() {
        Qiye_ManQuanXianAc screen = Robolectric.buildActivity(Qiye_ManQuanXianAc.class).setup().get();
        // Three rows, one per permission ApiServer starts with.
        await(() -> screen.lv.getChildCount() == 3);
        return screen;
    }

    @Test
    public void permissionRowsShowTheServersStates() {
        Qiye_ManQuanXianAc screen = openPermissions();
        for (Map<String, String> ref : server.refs.values()) {
            // Row index is type minus one, as refs keep insertion order 1, 2, 3.
            View row = screen.lv.getChildAt(Integer.parseInt(ref.get("type")) - 1);
            assertEquals(ref.get("name"), text(row, R.id.tv_name));
            assertEquals(ref.get("state").equals("1"), ((SwitchButton) row.findViewById(R.id.sv_type)).isChecked());
        }
    }

    @Test
    public void togglingAPermissionOffAndOnSendsZeroThenOne() {
        SwitchButton first = openPermissions().lv.getChildAt(0).findViewById(R.id.sv_type);
        // Type 1 starts at state 1, so the clicks send 0 then 1; waiting on the server's value
        // checks what was sent.
        first.performClick();
        await(() -> server.refs.get("1").get("state").equals("0"));
        first.performClick();
        await(() -> server.refs.get("1").get("state").equals("1"));
    }
}
