package com.google.android.exoplayer2.source.hls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.a_2;

import java.util.Map;

import org.junit.Test;

/** A request's state map, as HttpRequestExecutor and HttpTask keep it: an aborted request stops. */
public class RequestStateTest {

    @SuppressWarnings("unchecked")
    @Test
    public void anAbortedRequestStopsWithTheAbortError() {
        s_2 state = new s_2(3);
        state.a();
        assertFalse(state.b());

        ((Map<String, Object>) state.b).put("aborted", Boolean.TRUE);

        assertTrue(state.b());
        assertThrows(a_2.class, state::a);
    }
}
