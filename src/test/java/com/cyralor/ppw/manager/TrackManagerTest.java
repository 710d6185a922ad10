package com.cyralor.ppw.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;
import com.cyralor.ppw.manager.store.db.track.TrackStore;
import com.cyralor.ppw.testing.Backend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import stub.backend.BackendStub;

/** Tracked events wait in the greenDAO table and go to the server in batches of 30. */
@RunWith(RobolectricTestRunner.class)
public class TrackManagerTest {

    /**
     * Used both to put the canned reply and to look up the recorded request.
     */
    private static final String IMPORT = String.format(ApiUrls.trackUrlFormat, "importLogData");

    @Rule
    public Backend backend = new Backend();

    /** Records are saved on the IO pool, in any order. */
    private static void track29Events() {
        // Clearing first keeps records from an earlier test from changing the count of 29.
        DaoSessionCenter.getDefaultSession().getPPWTrackDao().deleteAll();
        for (int i = 0; i < 29; i++) {
            TrackManager.addEvent(100 + i);
        }
        // Saving happens off the calling thread, so the test waits until all 29 count as ready.
        Backend.waitFor(() -> TrackStore.countReady() == 29);
    }

    @Test
    public void theThirtiethRecordSendsTheQueueAsOneBatch() throws Exception {
        backend.put(IMPORT, "{\"status\":0,\"msg\":\"ok\"}");

        track29Events();
        // 29 is one short of the batch, so nothing may have been sent yet.
        assertNull(backend.last(IMPORT));

        // A page-in record counts toward the batch of 30 just as an event does.
        TrackManager.addPageIn("app:android::/optional");
        Backend.waitFor(() -> backend.last(IMPORT) != null);

        BackendStub.Recorded batch = backend.last(IMPORT);
        JSONArray records = new JSONArray(batch.param("log_data_list"));
        assertEquals(30, records.length());
        Set<Integer> events = new HashSet<>();
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if ("operation".equals(record.getString("log_type"))) {
                events.add(record.getInt("event"));
            } else {
                assertEquals("access", record.getString("log_type"));
                pages.add(record.getString("c_url"));
            }
        }
        // Order within the batch is not fixed, so values are gathered into sets; the 29 events are
        // 100 to 128, and both ends are checked.
        assertEquals(29, events.size());
        assertTrue(events.contains(100) && events.contains(128));
        assertTrue(pages.contains("app:android::/optional"));
        assertEquals(1, backend.stub().requests("/" + IMPORT).size());

        // Accepted: the sent records leave the table.
        Backend.waitFor(() -> TrackStore.getUploading().isEmpty());
        assertEquals(0, TrackStore.countReady());
    }

    @Test
    public void aRefusedBatchStaysInTheTable() {
        backend.put(IMPORT, "{\"status\":1,\"msg\":\"busy\"}");

        track29Events();
        TrackManager.addEvent(200);
        Backend.waitFor(() -> backend.last(IMPORT) != null);
        Backend.waitFor(() -> true);

        // A refused batch keeps all 30 records marked as uploading, none back as ready.
        assertEquals(30, TrackStore.getUploading().size());
        assertEquals(0, TrackStore.countReady());
    }
}
