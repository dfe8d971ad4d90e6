/*
 * Stand-in for the audio editor kit's "AiDubbing" speech synthesis service, which can't be had.
 *   POST /tts/v1/speech {"text","language","type","speed",...} -> frames, each an 8-byte header
 *        (byte 3 low bits: 0 audio, 1 JSON; bytes 4-5 text offset; bytes 6-7 body length) then its body:
 *        16 kHz mono 16-bit PCM, TTS_BYTES_PER_CHAR bytes per character (a 440 Hz tone), in frames of
 *        at most 32000 bytes, then a last JSON frame {"retCode":"0","retMsg":"success"}.
 *   An empty text is answered 400 with {"retCode":"11301","retMsg":"please input correct text"}.
 *   GET /v1/bravevel/gateway/ai/emotiontts/service/info -> the voice list: {"retCode":"0","retMsg":"success",
 *        "retData":"{\"supportType\":[...]}"} (retData a JSON text), the list being tts/voices.json of the data
 *        folder the test makes (each voice {language, name, speakerDesc, languageDesc}); missing:
 *        {"retCode":"1","retMsg":"no voice list"}.
 */
package kitserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class TtsRoutes {
    public static final String PATH = "/tts/v1/speech";
    public static final String VOICES = "/v1/bravevel/gateway/ai/emotiontts/service/info";
    /** 0.1 s of 16 kHz mono 16-bit audio per character. */
    public static final int TTS_BYTES_PER_CHAR = 3200;
    private static final int FRAME = 32000;

    private TtsRoutes() {
    }

    public static void register() {
        KitServer.route(PATH, TtsRoutes::speak);
        KitServer.route(VOICES, TtsRoutes::voices);
    }

    private static void voices(KitServer server, HttpExchange exchange) throws IOException {
        File file = new File(new File(server.dataDir, "tts"), "voices.json");
        if (!file.isFile()) {
            server.send(exchange, 200, "application/json", "{\"retCode\":\"1\",\"retMsg\":\"no voice list\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("supportType", JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", "0");
        answer.addProperty("retMsg", "success");
        answer.addProperty("retData", data.toString());
        server.send(exchange, 200, "application/json", answer.toString());
    }

    private static void speak(KitServer server, HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(KitServer.body(exchange)).getAsJsonObject();
        String text = request.has("text") ? request.get("text").getAsString() : "";
        if (text.isEmpty()) {
            server.send(exchange, 400, "application/json",
                    "{\"retCode\":\"11301\",\"retMsg\":\"please input correct text\"}");
            return;
        }
        byte[] pcm = new byte[text.length() * TTS_BYTES_PER_CHAR];
        for (int i = 0; i < pcm.length / 2; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int start = 0; start < pcm.length; start += FRAME) {
            int length = Math.min(FRAME, pcm.length - start);
            int textOffset = start / TTS_BYTES_PER_CHAR;
            header(out, 0, textOffset, length);
            out.write(pcm, start, length);
        }
        byte[] end = "{\"retCode\":\"0\",\"retMsg\":\"success\"}".getBytes(StandardCharsets.UTF_8);
        header(out, 1, text.length(), end.length);
        out.write(end);
        server.send(exchange, 200, "application/octet-stream", out.toByteArray());
    }

    private static void header(ByteArrayOutputStream out, int serialization, int offset, int length) {
        out.write(0x11);
        out.write(0);
        out.write(0);
        out.write(serialization & 0x03);
        out.write(offset >> 8 & 0xFF);
        out.write(offset & 0xFF);
        out.write(length >> 8 & 0xFF);
        out.write(length & 0xFF);
    }
}
