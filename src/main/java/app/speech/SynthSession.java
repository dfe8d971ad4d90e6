package app.speech;

import android.os.Bundle;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.tts2.VoiceParams;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import protocol.FrameHeader;
import protocol.RetCodeResult;

/**
 * The online synthesizer: posts one task to the dubbing service found through "grs.base.url" and
 * reads the reply as frames (8-byte header, then a body); audio frames go to the engine, the last
 * frame is the retCode/retMsg JSON.
 */
public final class SynthSession extends BaseSynthesizer {
    /** Serialization of a frame body that holds the retCode/retMsg JSON. */
    public static final int SERIALIZATION_JSON = 1;
    public static final String PATH = "/tts/v1/speech";

    public void setParams(VoiceParams params) {
        this.audioConfig = params;
    }

    /** Stops the online core: the tasks it holds are forgotten. */
    public void stop() {
        taskIds.clear();
    }

    /** Runs one task to its end; status 1 reports the end, 2 an error (errId, errMsg). */
    public void synthesize(TtsEvent task) {
        taskIds.add(task.taskId);
        try {
            String base = System.getProperty("grs.base.url", "");
            if (base.isEmpty()) {
                fail(task.taskId, 11302, "Network unavailable.");
                return;
            }
            VoiceParams params = audioConfig != null ? audioConfig : new VoiceParams();
            JSONObject body = new JSONObject();
            body.put("text", task.text);
            body.put("language", task.locale);
            body.put("type", task.type);
            body.put("speed", params.speed);
            body.put("pitch", params.pitch);
            body.put("volume", params.volume);
            body.put("sampleRate", 16000);
            Request request = new Request.Builder().url(base + PATH)
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
            HttpClient client = new HttpClient.Builder().connectTimeout(10000).readTimeout(30000).build();
            okhttp3.Response reply = client.okHttpClient.newCall(request).execute();
            byte[] bytes = reply.body() == null ? new byte[0] : reply.body().bytes();
            Response<ResponseBody> response = Response.ofBytes(reply.code(), bytes);
            reply.close();
            ResponseParser parser = new ResponseParser(response);
            if (!response.isSuccessful()) {
                RetCodeResult result = parser.parseRetCode();
                fail(task.taskId, 11302, result == null ? "Server error " + response.getCode() : result.retMsg);
                return;
            }
            int index = 0;
            while (true) {
                FrameHeader header = parser.readHeader();
                byte[] payload = parser.readBytes(header.currentLength);
                if (header.serialization == SERIALIZATION_JSON) {
                    JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                    if ("0".equals(json.getString("retCode"))) {
                        notifyListener(1, task.taskId, null);
                    } else {
                        fail(task.taskId, 11302, json.getString("retMsg"));
                    }
                    return;
                }
                dispatchAudio(task, payload, index++, payload.length, header.startOffset, payload.length);
            }
        } catch (IOException | JSONException e) {
            fail(task.taskId, 11302, "Synthesis request failed: " + e.getMessage());
        } finally {
            taskIds.remove(task.taskId);
        }
    }

    private void fail(String taskId, int errId, String errMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("errId", errId);
        bundle.putString("errMsg", errMsg);
        notifyListener(2, taskId, bundle);
    }
}
